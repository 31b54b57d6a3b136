package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the bundled json/application.json: its menu name, web page and package.
 */
public class ProductLink {
    @SerializedName("name")
    String name;
    @SerializedName("url")
    String url;
    @SerializedName("package_name")
    String packageName;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }
}
