/*
 * One news headline with its source, category and link, as parsed by Gson. The raw datetime has no
 * getter of its own.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

public class NewsItem2 {

    @SerializedName("datetime")
    String datetime;

    @SerializedName("source")
    String source;

    @SerializedName("category")
    String category;

    @SerializedName("headline")
    String headline;

    @SerializedName("link")
    String link;


    // Getters
    public String getFormattedDatetime() {
        // The datetime string is always passed to DateFormatter.formatDateRange with both flags
        // false, and that method decides the output format.
        return DateFormatter.formatDateRange(datetime, false, false);
    }

    public String getSource() {
        return source;
    }

    public String getCategory() {
        return category;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLink() {
        return link;
    }
}
