/*
 * Trading summary for one as-of date: a total value plus a list of InvestorType2 entries, one per
 * investor type, all filled by Gson from JSON.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestorSummary2 {

    @SerializedName("asof_date")
    String asofDate;

    /**
     * Primitive double, so a missing total reads as 0.
     */
    @SerializedName("total_value")
    double totalValue;

    @SerializedName("investors")
    List<InvestorType2> investors;

    // Getters
    public String getAsofDate() {
        return asofDate;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public List<InvestorType2> getInvestors() {
        return investors;
    }
}
