/*
 * Gson model whose single field is the JSON object under key stt, read as a GdprPolicy.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;

public class Disclaimer {
    @SerializedName("stt")
    private GdprPolicy gdprPolicy;

    public GdprPolicy getGdprPolicy() {
        return gdprPolicy;
    }
}
