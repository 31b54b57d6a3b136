/*
 * Carries one session's chart data from JSON: quotation points, the prior price, the session start
 * and end, two intermission windows and the tick size. Every value is read-only once Gson fills
 * it. Missing numeric keys leave 0, and a missing "quotations" key leaves the array null, so
 * callers have to check it before iterating.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class TradingSession {

    /**
     * getQuotations returns this array itself, so changes a caller makes to its elements are seen
     * by every later caller.
     */
    @SerializedName("quotations")
    private QuotationPoint[] quotations;
    @SerializedName("prior")
    private float prior;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("startIntermission1")
    private long startIntermission1;
    @SerializedName("endIntermission1")
    private long endIntermission1;
    @SerializedName("startIntermission2")
    private long startIntermission2;
    @SerializedName("endIntermission2")
    private long endIntermission2;
    @SerializedName("tick_size")
    private float tickSize;

    public QuotationPoint[] getQuotations() {
        return quotations;
    }

    public float getPrior() {
        return prior;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartIntermission1() {
        return startIntermission1;
    }

    public long getEndIntermission1() {
        return endIntermission1;
    }

    public long getStartIntermission2() {
        return startIntermission2;
    }

    public long getEndIntermission2() {
        return endIntermission2;
    }

    public float getTickSize() {
        return tickSize;
    }
}
