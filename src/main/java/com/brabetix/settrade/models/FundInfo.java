/*
 * One fund entry as parsed by Gson, with its names, a dated unit value, and lookup and favorite
 * flags.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class FundInfo {

    @SerializedName("abbr_name")
    String abbrName;

    @SerializedName("full_name_en")
    String fullNameEn;

    @SerializedName("as_of_date")
    String asOfDate;

    @SerializedName("unit_value")
    Double unitValue;

    /**
     * Both flags are boxed Booleans and stay null when their key is absent.
     */
    @SerializedName("symbol_not_found")
    Boolean symbolNotFound;

    @SerializedName("favorite")
    Boolean favorite;

    public String getAbbrName() {
        return abbrName;
    }

    public String getFullNameEn() {
        return fullNameEn;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public Double getUnitValue() {
        return unitValue;
    }

    public Boolean getSymbolNotFound() {
        return symbolNotFound;
    }

    /**
     * Returns the boxed value, so unboxing it in a condition throws NullPointerException when
     * favorite was missing; StockInfo.isFavorite maps that case to false.
     */
    public Boolean isFavorite() {
        return favorite;
    }
}
