/*
 * Groups investor-type breakdowns for futures, call options and put options under one date, filled
 * by Gson.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.DateFormatter;

import java.util.List;

public class InvestorSummary {
    @SerializedName("asof_date")
    String asofDate;
    /**
     * Each list is null when its key is absent, and is returned as the stored reference.
     */
    @SerializedName("futures_investors")
    List<InvestorType> futuresInvestors;
    @SerializedName("options_call_investors")
    List<InvestorType> optionsCallInvestors;
    @SerializedName("options_put_investors")
    List<InvestorType> optionsPutInvestors;

    /**
     * Returns the date run through DateFormatter.formatDate rather than the raw "asof_date" text.
     */
    public String getAsofDate() {
        return DateFormatter.formatDate(asofDate);
    }

    public List<InvestorType> getFuturesInvestors() {
        return futuresInvestors;
    }

    public List<InvestorType> getOptionsCallInvestors() {
        return optionsCallInvestors;
    }

    public List<InvestorType> getOptionsPutInvestors() {
        return optionsPutInvestors;
    }
}
