/*
 * Gson fills the six private fields from the JSON keys named in the annotations. The class offers
 * only getters, so values stay as parsed.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * The policy of gdpr/setmember.json, and the disclaimer under the key stt of
 * gdpr/application.json. Absent keys stay null.
 */
public class GdprPolicy {
    @SerializedName("version") private String version;
    @SerializedName("content") private String content;
    @SerializedName("link_th") private String linkTh;
    @SerializedName("link_en") private String linkEn;
    @SerializedName("url_th") private String urlTh;
    @SerializedName("url_en") private String urlEn;

    /**
     * The version is a string, and GdprPolicyTask logs it after a successful load.
     */
    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getLinkTh() {
        return linkTh;
    }

    public String getLinkEn() {
        return linkEn;
    }

    public String getUrlTh() {
        return urlTh;
    }

    public String getUrlEn() {
        return urlEn;
    }
}
