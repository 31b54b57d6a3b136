package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a fund's profile. Money limits are boxed Double, so a key absent from the JSON
 * reads back as null, not 0. Fees stay strings as sent and are not parsed to numbers here.
 */
public class FundDetail {

    /**
     * The Thai name of a company.
     */
    @SerializedName("comp_thai_name")
    String compThaiName;

    /**
     * The policy of this Fund.
     */
    @SerializedName("policy")
    String policy;

    /**
     * Kept as the raw JSON string; nothing in this class parses or checks it.
     */
    @SerializedName("gain")
    String gain;

    /**
     * The minimum amount of money required for the first purchase.
     */
    @SerializedName("first_low_buy_val")
    Double firstLowBuyVal;

    /**
     * The minimum amount of money required for the next purchase.
     */
    @SerializedName("next_low_buy_val")
    Double nextLowBuyVal;

    /**
     * The unit sale fee, as string.
     */
    @SerializedName("sell_unit_fee")
    String sellUnitFee;

    /**
     * The unit redemption fee, as string.
     */
    @SerializedName("redemp_unit_fee")
    String redempUnitFee;

    /**
     * The management fee, as string.
     */
    @SerializedName("manage_fee")
    String manageFee;

    /**
     * The minimum amount that can be sold. In cash.
     */
    @SerializedName("low_sell_val")
    Double lowSellVal;

    /**
     * The minimum amount that can be sold. In units.
     */
    @SerializedName("low_sell_unit")
    Double lowSellUnit;

    /**
     * The minimum required balance in the account. In cash.
     */
    @SerializedName("low_bal_val")
    Double lowBalVal;

    /**
     * The minimum required balance in the account. In units.
     */
    @SerializedName("low_bal_unit")
    Double lowBalUnit;

    /**
     * The type of Fund.
     */
    @SerializedName("spec_type")
    String specType;

    /**
     * The style of management.
     */
    @SerializedName("management_style")
    String managementStyle;

    /**
     * The benchmark, in full form.
     */
    @SerializedName("full_benchmark")
    String fullBenchmark;

    /**
     * The benchmark, in short form.
     */
    @SerializedName("short_benchmark")
    String shortBenchmark;


    // Getters
    public String getCompThaiName() {
        return compThaiName;
    }

    public String getPolicy() {
        return policy;
    }

    public String getGain() {
        return gain;
    }

    /**
     * Like the other Double getters, this returns null when the response omits the key. Assigning
     * the result to a primitive double then throws NullPointerException.
     */
    public Double getFirstLowBuyVal() {
        return firstLowBuyVal;
    }

    public Double getNextLowBuyVal() {
        return nextLowBuyVal;
    }

    /**
     * Returned exactly as received; callers that need a number must parse it and handle failure
     * themselves.
     */
    public String getSellUnitFee() {
        return sellUnitFee;
    }

    public String getRedempUnitFee() {
        return redempUnitFee;
    }

    public String getManageFee() {
        return manageFee;
    }

    public Double getLowSellVal() {
        return lowSellVal;
    }

    public Double getLowSellUnit() {
        return lowSellUnit;
    }

    public Double getLowBalVal() {
        return lowBalVal;
    }

    public Double getLowBalUnit() {
        return lowBalUnit;
    }

    public String getSpecType() {
        return specType;
    }

    public String getManagementStyle() {
        return managementStyle;
    }

    public String getFullBenchmark() {
        return fullBenchmark;
    }

    public String getShortBenchmark() {
        return shortBenchmark;
    }
}
