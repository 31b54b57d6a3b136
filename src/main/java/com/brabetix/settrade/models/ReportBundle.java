/*
 * Groups a MarketSummary, an InvestorSummary2 and a StockFundamentals so they travel together. The
 * constructor is the only place they are set, and each one is null if the caller passes null.
 */
package com.brabetix.settrade.models;

public class ReportBundle {

    private MarketSummary account;
    private InvestorSummary2 investorSummary;
    private StockFundamentals detail;


    public ReportBundle(MarketSummary account, InvestorSummary2 investorSummary, StockFundamentals detail) {
        this.account = account;
        this.investorSummary = investorSummary;
        this.detail = detail;
    }

    public MarketSummary getAccount() {
        return account;
    }

    public InvestorSummary2 getInvestorSummary() {
        return investorSummary;
    }

    public StockFundamentals getDetail() {
        return detail;
    }
}
