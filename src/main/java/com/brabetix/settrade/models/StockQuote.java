/*
 * Holds a quote for one symbol as parsed by Gson: last price, daily and period change, volumes,
 * ratio texts with their as-of dates, and a forecast range. Beyond its getters it builds change
 * texts and colours Android TextViews, with the sign of change deciding up or down for the daily
 * figures and the sign of periodChange doing the same for the period ones. Price-type values are
 * formatted through NumberFormatter2 using the quote's own pricePattern.
 */
package com.brabetix.settrade.models;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.R;
import com.brabetix.settrade.util.NumberFormatter2;

public class StockQuote {
    @SerializedName("abbr_name")
    private String abbrName;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("favorite")
    private boolean favorite;

    @SerializedName("last")
    private double last;

    @SerializedName("change")
    private double change;

    @SerializedName("percent_change")
    private double percentChange;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("period_change")
    private double periodChange;

    @SerializedName("period_percent_change")
    private double periodPercentChange;

    @SerializedName("asof_period_percent_change")
    private String asofPeriodPercentChange;

    @SerializedName("aom_value")
    private double aomValue;

    @SerializedName("aom_volume")
    private double aomVolume;

    @SerializedName("total_volume")
    private double totalVolume;

    /**
     * pricePattern is passed to NumberFormatter2 for change and periodChange, but the percentages
     * are formatted without it.
     */
    @SerializedName("price_pattern")
    private String pricePattern;

    /**
     * The ratio figures and their as-of dates are kept as strings, as sent, and are not formatted
     * here.
     */
    @SerializedName("pe")
    private String pe;

    @SerializedName("dividend_yield")
    private String dividendYield;

    @SerializedName("eps")
    private String eps;

    @SerializedName("net_profit_margin")
    private String netProfitMargin;

    @SerializedName("roe")
    private String roe;

    @SerializedName("roa")
    private String roa;

    @SerializedName("asof_pe")
    private String asofPe;

    @SerializedName("asof_dividend_yield")
    private String asofDividendYield;

    @SerializedName("asof_eps")
    private String asofEps;

    @SerializedName("asof_net_profit_margin")
    private String asofNetProfitMargin;

    @SerializedName("asof_roe")
    private String asofRoe;

    @SerializedName("asof_roa")
    private String asofRoa;

    @SerializedName("actual_year")
    private String actualYear;

    @SerializedName("forecast_value_from")
    private double forecastValueFrom;

    @SerializedName("forecast_date_from")
    private String forecastDateFrom;

    @SerializedName("forecast_value_to")
    private double forecastValueTo;

    @SerializedName("forecast_date_to")
    private String forecastDateTo;

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Uses an exact comparison with 0, so any non-zero change, however small, counts as a change.
     */
    public boolean hasChange() {
        return this.change != 0;
    }

    public boolean isUp() {
        return this.change > 0;
    }

    public String formatChange() {
        // Returns an empty string when last, percentChange and change are all zero or below, for
        // example a quote that carries no data and reads 0 for all three.
        if (last <= 0 && percentChange <= 0 && change <= 0) {
            return "";
        }

        if (!hasChange()) {
            // A zero change with data present, such as last 12.5, gives this fixed text without
            // calling the formatter.
            return "0.00 (0.00%)";
        }

        // These locals shadow the fields, so the fields are read below as this.change and
        // this.percentChange.
        String change = "", percentChange = "";
        // Only a rising change gets a "+" on both parts, and nothing is added for a falling one.
        // Change 1.5 with 2.3 percent becomes "+" plus the formatted 1.5, then " (+", the
        // formatted 2.3, and "%)".
        if (isUp()) {
            change = "+";
            percentChange = "+";
        }

        change += NumberFormatter2.formatWithPattern(pricePattern, this.change);
        percentChange += NumberFormatter2.formatValue(this.percentChange);

        return change + " (" + percentChange + "%)";
    }

    public String formatPeriodChange() {
        String signal = "";
        // A zero or negative period change gets no "+"; a zero one is still formatted rather than
        // left blank, unlike in formatChange.
        if (periodChange != 0 && periodChange > 0) {
            signal += "+";
        }

        return signal + NumberFormatter2.formatWithPattern(pricePattern, periodChange);
    }

    public String formatPeriodPercentChange() {
        String signal = "";
        if (periodPercentChange != 0 && periodPercentChange > 0) {
            signal += "+";
        }

        // Appends "%" directly after the formatted value, with no brackets.
        return signal + NumberFormatter2.formatValue(periodPercentChange) + "%";
    }

    public String getAbbrName() {
        return abbrName;
    }

    public void applyChangeColor(TextView textView) {
        // Picks the colour resource from the daily change: the up colour above zero, the down
        // colour below zero, and the primary text colour at exactly zero, resolved through
        // ContextCompat against the view's own context.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), hasChange() ? (isUp() ? R.color.stockUpColor : R.color.stockDownColor) : R.color.colorPrimaryText));
    }

    public String getProductType() {
        return productType;
    }

    public void applyPeriodChangeColor(TextView textView) {
        // Makes the same choice as applyChangeColor but keys it on periodChange, so one quote can
        // show a rising day and a falling period.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), periodChange != 0 ? (periodChange > 0 ? R.color.stockUpColor : R.color.stockDownColor) : R.color.colorPrimaryText));
    }

    public double getLast() {
        return last;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAsofPeriodPercentChange() {
        return asofPeriodPercentChange;
    }

    public double getAomValue() {
        return aomValue;
    }

    public double getAomVolume() {
        return aomVolume;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public String getPricePattern() {
        return pricePattern;
    }

    public String getPe() {
        return pe;
    }

    public String getDividendYield() {
        return dividendYield;
    }

    public String getEps() {
        return eps;
    }

    public String getNetProfitMargin() {
        return netProfitMargin;
    }

    public String getRoe() {
        return roe;
    }

    public String getRoa() {
        return roa;
    }

    public String getAsofPe() {
        return asofPe;
    }

    public String getAsofDividendYield() {
        return asofDividendYield;
    }

    public String getAsofEps() {
        return asofEps;
    }

    public String getAsofNetProfitMargin() {
        return asofNetProfitMargin;
    }

    public String getAsofRoe() {
        return asofRoe;
    }

    public String getAsofRoa() {
        return asofRoa;
    }

    public String getActualYear() {
        return actualYear;
    }

    public double getForecastValueFrom() {
        return forecastValueFrom;
    }

    public String getForecastDateFrom() {
        return forecastDateFrom;
    }

    public double getForecastValueTo() {
        return forecastValueTo;
    }

    public String getForecastDateTo() {
        return forecastDateTo;
    }
}
