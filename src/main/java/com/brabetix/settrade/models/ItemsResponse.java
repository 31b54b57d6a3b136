/*
 * Wraps the "data" array of PriceBar entries; the list is null when the key is absent.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse {
    @SerializedName("data")
    List<PriceBar> data;

    public List<PriceBar> getData() {
        return data;
    }
}
