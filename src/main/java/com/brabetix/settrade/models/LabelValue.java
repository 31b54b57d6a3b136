/*
 * One labelled number from a DatedSeries; value is a boxed Double and may be null.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class LabelValue {
    @SerializedName("label")
    String label;
    @SerializedName("value")
    Double value;

    public String getLabel() {
        return label;
    }

    public Double getValue() {
        return value;
    }
}
