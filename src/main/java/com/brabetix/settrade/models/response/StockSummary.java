/*
 * Gson model for the result of a backtest run, which BacktestService.runBacktest hands whole to
 * the view. It carries gain, dividend, cost, volume and value totals, the current price, the
 * period and as-of date as strings, and a list of ProfitLossEntry rows. Getters return the values
 * exactly as parsed, with no formatting or derived figures.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.models.ProfitLossEntry;

import java.util.List;

public class StockSummary {
    /**
     * Keys absent from the JSON leave the numeric fields at 0 and the strings and list null,
     * because Gson sets only the fields whose keys it finds.
     */
    @SerializedName("cap_gain") double capGain;
    @SerializedName("percent_cap_gain") double percentCapGain;
    @SerializedName("dividend") double dividend;
    @SerializedName("period") String period;
    @SerializedName("period_interval") String periodInterval;
    /**
     * An int, unlike the other amounts, so a fractional JSON value here makes the parse fail.
     */
    @SerializedName("total_transaction") int totalTransaction;
    @SerializedName("cost_amount") double costAmount;
    @SerializedName("total_volume") double totalVolume;
    @SerializedName("avg_cost_per_share") double avgCostPerShare;
    @SerializedName("asof_date") String asofDate;
    @SerializedName("market_value") double marketValue;
    @SerializedName("current_price") double currentPrice;
    @SerializedName("profit_loss_table") List<ProfitLossEntry> profitLossTable;
    /**
     * BacktestService.fetchBacktestingReadme passes on only this field and ignores the rest of the
     * summary.
     */
    @SerializedName("read_me") String readMe;

    public double getCapGain() {
        return capGain;
    }

    public double getPercentCapGain() {
        return percentCapGain;
    }

    public double getDividend() {
        return dividend;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodInterval() {
        return periodInterval;
    }

    public int getTotalTransaction() {
        return totalTransaction;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public double getAvgCostPerShare() {
        return avgCostPerShare;
    }

    public String getAsofDate() {
        return asofDate;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public List<ProfitLossEntry> getProfitLossTable() {
        return profitLossTable;
    }

    public String getReadMe() {
        return readMe;
    }
}
