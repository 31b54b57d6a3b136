/*
 * Fetches market-wide data: foreign indices, the TFEX summary, TFEX investor types and a combined
 * market overview built from three requests. Each request runs on the io scheduler and reports on
 * the main thread. A success goes to a listener method for that data, and a failure goes to
 * onResult after ApiManager.toErrorModel. The combined overview zips the market info,
 * investor-type and statistics requests for one market into a ReportBundle, so the listener is
 * called once, only after all three have answered.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.DerivativesSummary;
import com.brabetix.settrade.models.InvestorSummary;
import com.brabetix.settrade.models.InvestorSummary2;
import com.brabetix.settrade.models.MarketIndexBoard;
import com.brabetix.settrade.models.MarketSummary;
import com.brabetix.settrade.models.ReportBundle;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.AccountListener;
import com.brabetix.settrade.net.callbacks.NamedListListener;
import com.brabetix.settrade.net.callbacks.StatusListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

/**
 * Market-wide overview loads. The TFEX summary, combined and TFEX investor-type loads each cancel
 * their own earlier call. The foreign overview load keeps no handle and cancels nothing.
 */
public class MarketOverviewService {
    private ApiService api;
    /**
     * overviewSubscription holds the TFEX investor-type load, dataSubscription the TFEX summary
     * and zipSubscription the combined overview.
     */
    private Disposable overviewSubscription;
    private Disposable dataSubscription;
    private Disposable zipSubscription;

    private static MarketOverviewService instance;

    private MarketOverviewService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    public static MarketOverviewService getInstance(){
        if (instance == null){
            instance = new MarketOverviewService();
        }
        return instance;
    }

    public void loadForeignOverview(RxFragment callback, final StatusListener listener){
        // With no saved handle, this request ends only when it finishes or when bindToLifecycle
        // ends it. Repeated calls each deliver to their own listener.
        api.getForeignIndexList()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketIndexBoard>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarketIndexBoard value) {
                        listener.showForeignIndices(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("foreign", "onError: " + e.getMessage());
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The result goes to AccountListener.showTfexSummary. loadTfexInvestorType reports to the same
     * listener type through showTfexInvestorTypes, and the two use separate slots, so neither
     * cancels the other.
     */
    public void loadTfexSummary(RxFragment callback, final AccountListener listener){
        if (dataSubscription != null && !dataSubscription.isDisposed()){
            dataSubscription.dispose();
        }
        api.getTfexSummary()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DerivativesSummary>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dataSubscription = d;

                    }

                    @Override
                    public void onNext(DerivativesSummary value) {
                        listener.showTfexSummary(value);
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
     * name is not sent to the server; it travels with the call and is handed back alongside the
     * bundle so the listener can label it.
     */
    public void loadCombinedOverview(String market, final String name, RxFragment callback, final NamedListListener listener){
        if (zipSubscription != null && !zipSubscription.isDisposed()){
            zipSubscription.dispose();
        }
        // Waits for all three market requests and merges their results into one bundle
        zipSubscription = Observable.zip(
                api.getMarketInfo(market),
                api.getMarketInvestorType(market),
                api.getMarketStatistics(market),
                new Function3<MarketSummary, InvestorSummary2, StockFundamentals, ReportBundle>() {
                    @Override
                    public ReportBundle apply(MarketSummary marketSummary, InvestorSummary2 investorSummary, StockFundamentals stockFundamentals) {
                        // zip pairs items by position. Each api call emits one response, so the
                        // first MarketSummary, InvestorSummary2 and StockFundamentals form the
                        // single bundle. If any request fails, the error goes to the error
                        // consumer and the other results are dropped.
                        return new ReportBundle(marketSummary, investorSummary, stockFundamentals);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportBundle>() {
                    @Override
                    public void accept(ReportBundle value) {
                        listener.showMarketOverview(value, name);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // This is reached at most once per call, and after it no bundle is
                        // delivered for that call.
                        listener.onResult(ApiManager.toErrorModel(throwable));
                    }
                });

    }


    public void loadTfexInvestorType(RxFragment callback, final AccountListener listener){
        if (overviewSubscription != null && !overviewSubscription.isDisposed()){
            overviewSubscription.dispose();
        }
        // subscribeOn sits before compose here, unlike in the other methods. RxJava applies
        // subscribeOn to the upstream subscription wherever it sits, so the request still runs on
        // the io scheduler.
        api.getTfexInvestorType()
                .subscribeOn(Schedulers.io())
                .compose(callback.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvestorSummary>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        overviewSubscription = d;
                    }

                    @Override
                    public void onNext(InvestorSummary value) {
                        listener.showTfexInvestorTypes(value);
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
