/*
 * Copies one PriceBar into a standalone item together with a symbol and a series type supplied by
 * the caller. The constructor reads every price field once, so the getters never go back to the
 * bar. The date is reformatted through DateFormatter on each call, and the average price is
 * derived from value and volume.
 */
package com.brabetix.settrade.models.holding;

import com.brabetix.settrade.models.PriceBar;
import com.brabetix.settrade.util.DateFormatter;

public class HistoricalItem {

    private String date;
    private long dateLong;
    private float close;
    private float change;
    private long volume;
    private float value;
    private float percentChange;
    private float prior;
    private long openInterest;
    private String symbol;
    private String seriesType;

    /**
     * The fields hold the numbers the bar had at construction; primitive fields are copied, so
     * later changes to the bar do not show up here.
     */
    public HistoricalItem(PriceBar priceBar, String symbol, String seriesType) {
        this.date = priceBar.getDate();
        this.dateLong = priceBar.getDateLong();
        this.close = priceBar.getClose();
        this.change = priceBar.getChange();
        this.volume = priceBar.getVolume();
        this.value = priceBar.getValue();
        this.percentChange = priceBar.getPercentChange();
        this.prior = priceBar.getPrior();
        this.openInterest = priceBar.getOpenInterest();
        this.symbol = symbol;
        this.seriesType = seriesType;

    }

    public String getDate() {
        return DateFormatter.formatDate(date);
    }

    public float getClose() {
        return close;
    }

    public float getChange() {
        return change;
    }

    public long getVolume() {
        return volume;
    }

    public float getValue() {
        return value;
    }

    public float getPercentChange() {
        return percentChange;
    }

    public long getOpenInterest() {
        return openInterest;
    }

    public String getSeriesType() {
        return seriesType;
    }

    /** Traded value over volume; 0 when nothing traded. */
    public float getAveragePrice() {
        // Example: value 1500 and volume 100 give 15.0. The zero check keeps the float division
        // from producing Infinity, or NaN when value is also 0.
        return volume == 0 ? 0 : value / volume;
    }

    /** The price pattern, which the historical tab hands in as the second argument. */
    public String getPattern() {
        return symbol;
    }
}
