/*
 * Gson target for a ranking response: the ranked StockQuote list and the remark strings that go
 * with it, either null when its key is absent.
 */
package com.brabetix.settrade.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankingResult {
    @SerializedName("ranking_stocks")
    List< StockQuote > rankingStocks;
    @SerializedName("remarks")
    List< String > remarks;

    public List<StockQuote> getRankingStocks() {
        return rankingStocks;
    }

    public List<String> getRemarks() {
        return remarks;
    }
}
