/*
 * Fundamental figures for one stock, parsed by Gson: par, market cap, valuation ratios, the
 * 52-week range, factsheet links, and NVDR buy and sell volumes. The values are boxed, so absent
 * keys stay null, and the only derived value, market cap per unit, is computed on request.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class StockFundamentals {
    @SerializedName("asof_date")
    String asofDate;
    @SerializedName("factsheet_link_en")
    String factsheetLinkEn;
    @SerializedName("factsheet_link_th")
    String factsheetLinkTh;
    /**
     * parCurrency is kept apart from par. There is no getter for marketCap itself; only the
     * per-unit form is exposed.
     */
    @SerializedName("par")
    Double par;
    @SerializedName("par_currency")
    String parCurrency;
    @SerializedName("market_cap")
    Double marketCap;
    @SerializedName("turnover_ratio")
    Double turnoverRatio;
    @SerializedName("pe_ratio")
    Double peRatio;
    @SerializedName("pbv_ratio")
    Double pbvRatio;
    @SerializedName("dividend_yield")
    Double dividendYield;
    @SerializedName("high_52w")
    Double high52w;
    @SerializedName("low_52w")
    Double low52w;
    @SerializedName("nvdr_buy_volume")
    Double nvdrBuyVolume;
    @SerializedName("nvdr_sell_volume")
    Double nvdrSellVolume;

    /**
     * Divides market cap by the given circulation in floating point: 1000.0 and 4 give 250.0, and
     * a circulation of 0 gives Infinity, or NaN when market cap is 0. A null market cap is
     * returned as null.
     */
    public Double getMarketCapPerUnit(long circulation) {
        if (marketCap != null) {
            return marketCap / circulation;
        }
        return marketCap;
    }

    public String getAsofDate() {
        return asofDate;
    }

    public Double getTurnoverRatio() {
        return turnoverRatio;
    }

    public Double getPeRatio() {
        return peRatio;
    }

    public Double getPbvRatio() {
        return pbvRatio;
    }

    public Double getDividendYield() {
        return dividendYield;
    }

    public String getFactsheetLinkEn() {
        return factsheetLinkEn;
    }

    public String getFactsheetLinkTh() {
        return factsheetLinkTh;
    }

    public Double getPar() {
        return par;
    }

    public String getParCurrency() {
        return parCurrency;
    }

    public Double getHigh52w() {
        return high52w;
    }

    public Double getLow52w() {
        return low52w;
    }

    public Double getNvdrBuyVolume() {
        return nvdrBuyVolume;
    }

    public Double getNvdrSellVolume() {
        return nvdrSellVolume;
    }
}
