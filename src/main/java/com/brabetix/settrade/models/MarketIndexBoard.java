/*
 * Wraps a timestamped list of MarketIndex rows together with a remark, as Gson parses them. The
 * remark is a StringArrayResponse object, not plain text.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketIndexBoard {

    @SerializedName("datetime")
    String datetime;

    @SerializedName("indices")
    List<MarketIndex> indices;

    @SerializedName("remark")
    StringArrayResponse remark;


    // Getters
    public String getDatetime() {
        return datetime;
    }

    public List<MarketIndex> getIndices() {
        return indices;
    }

    public StringArrayResponse getRemark() {
        return remark;
    }

}
