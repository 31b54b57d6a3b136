/*
 * Parsed reply that lists favorite stocks and funds, along with a message and a time.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoritesResponse {
    @SerializedName("message")
    String message;

    @SerializedName("datetime")
    String datetime;

    @SerializedName("stock_favorite")
    List<StockInfo> stockFavorite;

    @SerializedName("fund_favorite")
    List<FundInfo> fundFavorite;

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }

    /**
     * Never returns null: a missing list becomes a new empty list, and a present one is copied, so
     * callers may change the result without touching this object.
     */
    public List<StockInfo> getStockFavorite() {
        if (this.stockFavorite == null) {
            return new ArrayList<StockInfo>();
        }
        return new ArrayList<StockInfo>(this.stockFavorite);
    }

    /**
     * Also never returns null, but a present list is returned as the same reference, so changes to
     * it show in later calls.
     */
    public List<FundInfo> getFundFavorite() {
        if (this.fundFavorite == null) {
            return new ArrayList<FundInfo>();
        }
        return fundFavorite;
    }
}
