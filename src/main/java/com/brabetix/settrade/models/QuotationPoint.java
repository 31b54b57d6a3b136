/*
 * One chart sample: time comes from the JSON key "timelong" and the price from "last", both
 * read-only.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class QuotationPoint {
    @SerializedName("timelong")
    private long time;

    @SerializedName("last")
    private float last;

    public float getLast() {
        return last;
    }

    public long getTime() {
        return time;
    }
}
