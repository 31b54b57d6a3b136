/*
 * Wraps a list of InfoItem entries with the date they apply to, as read by Gson from "asof_date"
 * and "data".
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatedDataResponse {
    @SerializedName("asof_date")
    private String asofDate;

    @SerializedName("data")
    private List<InfoItem> data;

    public String getAsofDate() {
        return asofDate;
    }

    public List<InfoItem> getData() {
        return data;
    }
}
