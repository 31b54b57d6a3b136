/*
 * One dated price bar, parsed by Gson, holding close, change, volume, value, percent change, prior
 * and open interest. Bars are ordered by the numeric dateLong. compareTo delegates to compareDate,
 * so sorting a list of bars puts it in ascending date order. The copy constructor duplicates every
 * field of another bar.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class PriceBar implements Comparable {

    @SerializedName("date")
    private String date;
    @SerializedName("date_long")
    private long dateLong;
    @SerializedName("close")
    private float close;
    @SerializedName("change")
    private float change;
    @SerializedName("volume")
    private long volume;
    @SerializedName("value")
    private float value;
    @SerializedName("percent_change")
    private float percentChange;
    @SerializedName("prior")
    private float prior;
    @SerializedName("open_interest")
    private long openInterest;

    /**
     * Fields start at their defaults, with a null date and zeros, until Gson fills them.
     */
    public PriceBar() {
    }

    public PriceBar(PriceBar priceBar) {
        this.date = priceBar.getDate();
        this.dateLong = priceBar.getDateLong();
        this.close = priceBar.getClose();
        this.change = priceBar.getChange();
        this.volume = priceBar.getVolume();
        this.value = priceBar.getValue();
        this.percentChange = priceBar.getPercentChange();
        this.prior = priceBar.getPrior();
        this.openInterest = priceBar.getOpenInterest();
    }

    /**
     * Compares by dateLong alone and ignores the date string. Equal stamps give 0, a later bar
     * gives 1 and an earlier bar gives -1; for example, 20 against 10 gives 1. An explicit
     * comparison avoids the int overflow that subtracting two longs and casting the result could
     * produce.
     */
    public int compareDate(PriceBar priceBar) {
        long result = priceBar.getDateLong();
        if (result == dateLong) {
            return 0;
        }
        return dateLong > result ? 1 : -1;
    }

    public String getDate() {
        return date;
    }

    public long getDateLong() {
        return dateLong;
    }

    public float getClose() {
        return close;
    }

    @Override
    public int compareTo(Object another) {
        // Uses the raw Comparable type, so passing anything other than a PriceBar throws
        // ClassCastException.
        return compareDate((PriceBar) another);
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

    public float getPrior() {
        return prior;
    }

    public long getOpenInterest() {
        return openInterest;
    }
}
