/*
 * Holds the "news" array of NewsItem entries, or null when the key is absent.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class NewsResponse {

    @SerializedName("news")
    private NewsItem[] news;

    public NewsItem[] getNews() {
        return news;
    }
}
