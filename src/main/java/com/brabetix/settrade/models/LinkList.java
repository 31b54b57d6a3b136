/*
 * Gson target whose getLinks returns the list parsed from the key "link", or null when that key is
 * absent.
 */
package com.brabetix.settrade.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LinkList {
    @SerializedName("link")
    private List<ProductLink> links;

    public List<ProductLink> getLinks() {
        return links;
    }
}
