/*
 * Gson fills these fields from the JSON keys. The net value is taken from the payload as given and
 * is never derived here from the buy and sell values. A missing number reads as 0.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

/**
 * Buy, sell and net trading values of one investor type.
 */
public class InvestorType2 {

    @SerializedName("type_name_th")
    String typeNameTh;

    @SerializedName("buy_value")
    double buyValue;

    @SerializedName("sell_value")
    double sellValue;

    @SerializedName("net_value")
    double netValue;

    // Getters
    public String getTypeNameTh() {
        return typeNameTh;
    }

    public double getBuyValue() {
        return buyValue;
    }

    public double getSellValue() {
        return sellValue;
    }

    public double getNetValue() {
        return netValue;
    }
}
