/*
 * Holds one news entry parsed by Gson, with a read-only getter for each field. The raw datetime
 * string has no getter of its own and is exposed only after passing through
 * DateFormatter.formatDateRange.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

public class NewsItem {

    @SerializedName("abbr_name")
    private String abbrName;
    @SerializedName("category")
    private String category;
    @SerializedName("datetime")
    private String datetime;
    @SerializedName("source")
    private String source;
    @SerializedName("headline")
    private String headline;
    @SerializedName("link")
    private String link;


    /**
     * Passes false for both boolean flags of formatDateRange; the result depends entirely on how
     * DateFormatter treats the raw string.
     */
    public String getFormattedDatetime() {
        return DateFormatter.formatDateRange(datetime, false, false);
    }

    public String getSource() {
        return source;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLink() {
        return link;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public String getCategory() {
        return category;
    }
}
