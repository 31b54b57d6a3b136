/*
 * Wraps the "reports" list of Report entries; it is null when the JSON has no such key.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportsResponse {

    @SerializedName("reports")
    private List<Report> reports;

    public List<Report> getReports() {
        return reports;
    }

}
