package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

/**
 * One report row with the links of its Thai and English documents.
 */
public class Report {
    @SerializedName("label")
    String label;
    @SerializedName("report_th")
    String thReport;
    @SerializedName("report_en")
    String enReport;

    public String getLabel() {
        return label;
    }

    public String getThReport() {
        return thReport;
    }

    public String getEnReport() {
        return enReport;
    }
}
