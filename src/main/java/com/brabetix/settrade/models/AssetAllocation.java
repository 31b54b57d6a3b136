/*
 * Holds one dated breakdown of holdings across asset classes, filled by Gson from JSON keys such
 * as "stock", "gold" and "derivatives" and read back through plain getters.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class AssetAllocation {

    /**
     * as_of_date is kept as the raw string; no getter here passes it through DateFormatter, unlike
     * some sibling models.
     */
    @SerializedName("as_of_date")
    String asOfDate;
    /**
     * Every amount is a boxed Double, so a key missing from the JSON leaves its getter returning
     * null rather than 0, and a caller that unboxes it must check first.
     */
    @SerializedName("stock")
    Double stock;
    @SerializedName("corp_bond")
    Double corpBond;
    @SerializedName("unit_trust")
    Double unitTrust;
    @SerializedName("warrants")
    Double warrants;
    @SerializedName("bank_notes")
    Double bankNotes;
    @SerializedName("gov_bond")
    Double govBond;
    @SerializedName("gold")
    Double gold;
    @SerializedName("derivatives")
    Double derivatives;

    public String getAsOfDate() {
        return asOfDate;
    }

    public Double getStock() {
        return stock;
    }

    public Double getCorpBond() {
        return corpBond;
    }

    public Double getUnitTrust() {
        return unitTrust;
    }

    public Double getWarrants() {
        return warrants;
    }

    public Double getBankNotes() {
        return bankNotes;
    }

    public Double getGovBond() {
        return govBond;
    }

    public Double getGold() {
        return gold;
    }

    public Double getDerivatives() {
        return derivatives;
    }
}
