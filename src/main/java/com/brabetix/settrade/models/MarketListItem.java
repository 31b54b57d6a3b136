/*
 * One named market list entry with its volume and open interest. Gson maps the market_list_* keys
 * onto the shorter field names, and a missing number reads as 0.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class MarketListItem {

    @SerializedName("market_list_name")
    String marketListName;

    @SerializedName("market_list_volume")
    double volume;

    @SerializedName("market_list_oi")
    double openInterest;



    // Getters
    public String getMarketListName() {
        return marketListName;
    }

    public double getVolume() {
        return volume;
    }

    public double getOpenInterest() {
        return openInterest;
    }
}
