/*
 * Gson model that carries one string, read from the JSON key url.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;

public class ConfigUrlResponse {
    @SerializedName("url") private String url;

    public String getUrl() {
        return url;
    }
}
