/*
 * Gson model holding a url and a params string from keys of the same names, both returned as
 * received without parsing.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;

public class UrlParamsResponse {
    @SerializedName("url") private String url;
    @SerializedName("params") private String params;

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }
}
