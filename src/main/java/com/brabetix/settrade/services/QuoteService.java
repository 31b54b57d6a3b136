package com.brabetix.settrade.services;

import b.a.b.b_2;
import b.a.h_2;

import com.d.a.b.a.c_2;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ConfirmListener;
import com.brabetix.settrade.net.callbacks.PortfolioListener;
import com.brabetix.settrade.net.callbacks.ReportListener;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.models.response.ForeignQuote;

/**
 * Holds one instance and three request handles, one per request kind, so a new call only affects
 * the earlier request of the same kind.
 */
public class QuoteService {
    private static QuoteService instance;
    private ApiService api;
    private b_2 foreignSubscription;
    private b_2 stockSubscription;
    private b_2 quoteSubscription;

    private QuoteService(){
        if (api == null)
            api = ApiClient.getRetrofit()
                    .a(ApiService.class);
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance. Later calls
     * return that same instance.
     */
    public static synchronized QuoteService getInstance(){
        if (instance == null)
            instance = new QuoteService();

        return instance;
    }

    /**
     * Fetches the series quote for code. A result goes to showPortfolioDetail. An error is
     * converted by ApiManager.toErrorModel and goes to showPortfolio.
     */
    public void fetchStockDetail(String code, c_2 requestCallback, PortfolioListener listener) {
        // cancel the previous request if it is still running
        if (quoteSubscription != null && !quoteSubscription.b())
            quoteSubscription.a();

        api.getSeriesQuotations(code)
                .a(requestCallback.an())
                .b(b.a.i.a_2.a())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<TradingSession>() {
                    @Override
                    public void a(b_2 d) {
                        // Kept so that the check at the top of the next call can reach this
                        // request.
                        quoteSubscription = d;
                    }

                    @Override
                    public void a_(TradingSession stockDetail) {
                        listener.showPortfolioDetail(stockDetail);
                    }

                    @Override
                    public void a(Throwable e) {
                        listener.showPortfolio(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {
                    }
                });
    }

    /**
     * Same pattern for the historical series. The result and the error both go to showReport.
     */
    public void fetchForeignStock(String code, c_2 requestCallback, ReportListener listener) {
        // cancel the previous request if it is still running
        if (foreignSubscription != null && !foreignSubscription.b())
            foreignSubscription.a();

        api.getSeriesHistorical(code)
                .a(requestCallback.an())
                .b(b.a.i.a_2.a())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<ForeignQuote>() {
                    @Override
                    public void a(b_2 d) {
                        // Kept for the check at the top of the next fetchForeignStock call.
                        foreignSubscription = d;
                    }

                    @Override
                    public void a_(ForeignQuote foreignQuote) {
                        listener.showReport(foreignQuote);
                    }

                    @Override
                    public void a(Throwable e) {
                        listener.showReport(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {
                    }
                });
    }

    /**
     * Same pattern for series info. isOrder is passed unchanged to showConfirmOrder, and an error
     * goes to showConfirmHistory.
     */
    public void fetchInvestorTrades(String code, c_2 requestCallback, ConfirmListener listener, Boolean isOrder) {
        // cancel the previous request if it is still running
        if (stockSubscription != null && !stockSubscription.b())
            stockSubscription.a();
        api.getSeriesInfo(code)
                .a(requestCallback.an())
                .b(b.a.i.a_2.a())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<StockInfo>() {
                    @Override
                    public void a(b_2 d) {
                        // Kept for the check at the top of the next fetchInvestorTrades call.
                        stockSubscription = d;
                    }

                    @Override
                    public void a_(StockInfo stockInfo) {
                        listener.showConfirmOrder(stockInfo, isOrder);
                    }

                    @Override
                    public void a(Throwable e) {
                        listener.showConfirmHistory(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {

                    }
                });
    }
}
