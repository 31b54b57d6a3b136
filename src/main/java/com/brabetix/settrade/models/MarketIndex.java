/*
 * One row of an index board, with a display name, last value, change, percent change and a flag
 * image URL, all filled by Gson. The numbers are primitive doubles, so a missing key reads as 0
 * rather than null.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class MarketIndex {

    @SerializedName("index_display_name")
    String indexDisplayName;

    @SerializedName("last")
    double last;

    @SerializedName("change")
    double change;

    @SerializedName("percent_change")
    double percentChange;

    @SerializedName("flag_url")
    String flagUrl;


    // Getters
    public String getIndexDisplayName() {
        return indexDisplayName;
    }

    public double getLast() {
        return last;
    }

    public double getChange() {
        return change;
    }

    public double getPercentChange() {
        return percentChange;
    }

    public String getFlagUrl() {
        return flagUrl;
    }
}
