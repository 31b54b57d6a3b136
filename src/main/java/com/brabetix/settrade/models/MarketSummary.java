/*
 * Snapshot of one market: its display name and status, a timestamp, counts of gaining, unchanged
 * and losing symbols, and rows of index prices, all filled by Gson.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

import java.util.List;

public class MarketSummary {
    @SerializedName("market_display_name")
    String marketDisplayName;
    @SerializedName("market_status")
    String marketStatus;
    @SerializedName("datetime")
    String datetime;
    /**
     * The three counts are ints read as sent, and nothing here checks that they add up to any
     * total.
     */
    @SerializedName("gainer_amount")
    int gainerAmount;
    @SerializedName("unchange_amount")
    int unchangeAmount;
    @SerializedName("loser_amount")
    int loserAmount;
    @SerializedName("index")
    List<PriceInfo> index;

    public String getMarketDisplayName() {
        return marketDisplayName;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    /**
     * Formats the raw datetime with the same flags as DerivativesSummary.
     */
    public String getDatetime() {
        return DateFormatter.formatDateRange(datetime, true, false);
    }

    public int getGainerAmount() {
        return gainerAmount;
    }

    public int getUnchangeAmount() {
        return unchangeAmount;
    }

    public int getLoserAmount() {
        return loserAmount;
    }

    public List<PriceInfo> getIndex() {
        return index;
    }
}
