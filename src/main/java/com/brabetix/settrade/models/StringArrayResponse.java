/*
 * Wraps the "th" string array, which stays null when absent.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class StringArrayResponse {
    @SerializedName("th")
    String[] th;

    public String[] getTh() {
        return th;
    }
}
