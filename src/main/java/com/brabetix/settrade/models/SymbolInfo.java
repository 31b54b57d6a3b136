/*
 * Describes a symbol from the JSON keys "name", "market_name" and "type". Only the name has a
 * setter, so the market name and type come only from deserialization.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class SymbolInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("market_name")
    private String marketName;
    @SerializedName("type")
    private String type;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getMarketName() {
        return marketName;
    }
}
