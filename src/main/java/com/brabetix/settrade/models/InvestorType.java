/*
 * One investor category with its buy, sell and net figures, as read by Gson.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class InvestorType {
    @SerializedName("type_name_th")
    private String typeNameTh;

    @SerializedName("buy_contacts")
    private double buyContacts;

    @SerializedName("sell_contacts")
    private double sellContacts;

    /**
     * netContacts is read as sent, not derived here from the buy and sell values; all three are
     * primitives and default to 0 when missing.
     */
    @SerializedName("net_contacts")
    private double netContacts;

    public String getTypeNameTh() {
        return typeNameTh;
    }

    public double getBuyContacts() {
        return buyContacts;
    }

    public double getSellContacts() {
        return sellContacts;
    }

    public double getNetContacts() {
        return netContacts;
    }
}
