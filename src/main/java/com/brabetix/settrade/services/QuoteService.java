package com.brabetix.settrade.services;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.trello.rxlifecycle2.components.support.RxFragment;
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
    private Disposable foreignSubscription;
    private Disposable stockSubscription;
    private Disposable quoteSubscription;

    private QuoteService(){
        if (api == null)
            api = ApiClient.getRetrofit()
                    .create(ApiService.class);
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
     * Fetches the series quote for code. A result goes to showSeriesQuotations. An error is
     * converted by ApiManager.toErrorModel and goes to onResult.
     */
    public void fetchSeriesQuotations(String code, RxFragment requestCallback, PortfolioListener listener) {
        // cancel the previous request if it is still running
        if (quoteSubscription != null && !quoteSubscription.isDisposed())
            quoteSubscription.dispose();

        api.getSeriesQuotations(code)
                .compose(requestCallback.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TradingSession>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the check at the top of the next call can reach this
                        // request.
                        quoteSubscription = d;
                    }

                    @Override
                    public void onNext(TradingSession quotations) {
                        listener.showSeriesQuotations(quotations);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same pattern for the historical series. The result goes to showHistorical and the error to onResult.
     */
    public void fetchSeriesHistorical(String code, RxFragment requestCallback, ReportListener listener) {
        // cancel the previous request if it is still running
        if (foreignSubscription != null && !foreignSubscription.isDisposed())
            foreignSubscription.dispose();

        api.getSeriesHistorical(code)
                .compose(requestCallback.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForeignQuote>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept for the check at the top of the next fetchSeriesHistorical call.
                        foreignSubscription = d;
                    }

                    @Override
                    public void onNext(ForeignQuote foreignQuote) {
                        listener.showHistorical(foreignQuote);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same pattern for series info. saveToSearch is passed unchanged to showStockInfo, and an error
     * goes to onResult.
     */
    public void fetchSeriesInfo(String code, RxFragment requestCallback, ConfirmListener listener, Boolean saveToSearch) {
        // cancel the previous request if it is still running
        if (stockSubscription != null && !stockSubscription.isDisposed())
            stockSubscription.dispose();
        api.getSeriesInfo(code)
                .compose(requestCallback.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept for the check at the top of the next fetchSeriesInfo call.
                        stockSubscription = d;
                    }

                    @Override
                    public void onNext(StockInfo stockInfo) {
                        listener.showStockInfo(stockInfo, saveToSearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
