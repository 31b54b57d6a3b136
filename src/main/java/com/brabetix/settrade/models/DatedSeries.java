/*
 * A dated list of label and value pairs; unlike DatedDataResponse, its date key is "as_of_date",
 * with underscores.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatedSeries {

    @SerializedName("as_of_date")
    String asOfDate;
    @SerializedName("data")
    List<LabelValue> data;

    public String getAsOfDate() {
        return asOfDate;
    }

    public List<LabelValue> getData() {
        return data;
    }
}
