/*
 * Summarizes derivatives trading at one point in time: overall volume and oi totals, futures
 * totals, an OptionsStats block and a futures list. Gson fills every field, and only the datetime
 * getter does any work.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

import java.util.List;

public class DerivativesSummary {

    @SerializedName("datetime")
    String datetime;
    /**
     * The totals are primitive doubles, so absent keys read as 0.
     */
    @SerializedName("total_volume")
    double totalVolume;
    @SerializedName("total_oi")
    double totalOi;
    @SerializedName("total_futures_volume")
    double totalFuturesVolume;
    @SerializedName("total_futures_oi")
    double totalFuturesOi;
    @SerializedName("total_options")
    OptionsStats totalOptions;
    @SerializedName("futures")
    List<MarketListItem> futures;

    /**
     * Returns the formatted datetime, not the raw string, and uses the same formatter flags as
     * MarketSummary.
     */
    public String getDatetime() {
        return DateFormatter.formatDateRange(datetime, true, false);
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public double getTotalOi() {
        return totalOi;
    }

    public double getTotalFuturesVolume() {
        return totalFuturesVolume;
    }

    public double getTotalFuturesOi() {
        return totalFuturesOi;
    }

    public OptionsStats getTotalOptions() {
        return totalOptions;
    }

    public List<MarketListItem> getFutures() {
        return futures;
    }
}
