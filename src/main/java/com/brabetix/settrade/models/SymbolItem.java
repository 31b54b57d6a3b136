/*
 * A mutable symbol entry: Gson can fill the abbreviation, English name and product type, and every
 * field can also be set afterwards through its setter. FavoriteGroup holds lists of these.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class SymbolItem {
    @SerializedName("abbr_name")
    private String abbrName;

    @SerializedName("full_name_en")
    private String fullNameEn;

    @SerializedName("product_type")
    private String productType;

    /**
     * note carries no SerializedName annotation, unlike the other three fields, and is set through
     * setNote.
     */
    private String note;

    public String getAbbrName() {
        return abbrName;
    }

    public void setAbbrName(String abbrName) {
        this.abbrName = abbrName;
    }

    public String getFullNameEn() {
        return fullNameEn;
    }

    public void setFullNameEn(String fullNameEn) {
        this.fullNameEn = fullNameEn;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
