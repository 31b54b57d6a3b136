package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

/**
 * A source of investment news. The code is sent back as source_id.
 */
public class InvestType {
    @SerializedName("name")
    String name;
    @SerializedName("code")
    String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
