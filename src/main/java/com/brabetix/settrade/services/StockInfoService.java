/*
 * Fetches fund data for one symbol (asset allocation, profile, general info, performance, top
 * investments and price history) plus fund rankings, through the shared Retrofit api. Each request
 * runs on the io scheduler, is bound to the fragment lifecycle and is answered on the main thread.
 * Every symbol fetch URL-encodes the symbol first, while fetchFundRanking sends its arguments raw.
 * Each method stores its Disposable in its own field from onSubscribe but never disposes an
 * earlier one, so repeated calls run side by side and each reaches its own listener.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.DatedSeries;
import com.brabetix.settrade.models.FundDetail;
import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.ItemsResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ArrayListener;
import com.brabetix.settrade.net.callbacks.ConfirmListener;
import com.brabetix.settrade.net.callbacks.ItemListener;
import com.brabetix.settrade.net.callbacks.QuoteListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

public class StockInfoService {
    private ApiService api;
    /**
     * Each field holds the handle of one fetch. marketInfoSubscription serves asset allocation,
     * marketSummarySubscription profile, fundInfoSubscription info and stockDetailSubscription
     * performance. stockHistorySubscription serves ranking, bestStocksSubscription top investments
     * and stockNewsSubscription history, and a later call of the same fetch overwrites its field.
     */
    private Disposable marketSummarySubscription;
    private Disposable marketInfoSubscription;
    private Disposable stockDetailSubscription;
    private Disposable stockNewsSubscription;
    private Disposable fundInfoSubscription;
    private Disposable stockHistorySubscription;
    private Disposable bestStocksSubscription;

    private static StockInfoService instance;

    private StockInfoService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * This is synchronized so that concurrent first calls still produce a single instance.
     */
    public static synchronized StockInfoService getInstance(){
        if (instance == null){
            instance = new StockInfoService();
        }
        return instance;
    }

    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads asset allocation for the symbol and passes it to showAssetAllocation.
     */
    public void fetchFundAssetAllocation(String symbol, RxFragment callback, QuoteListener listener) {
        // URLEncoder.encode with one argument uses the platform default charset and form encoding.
        // A space becomes + and & becomes %26, so a symbol such as AB&C D is sent as AB%26C+D.
        api.getFundAssetAllocation(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetAllocation>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        marketInfoSubscription = d;

                    }

                    @Override
                    public void onNext(AssetAllocation value) {
                        listener.showAssetAllocation(value);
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
     * Loads fund detail for the symbol and hands it to showFundProfile.
     */
    public void fetchFundProfile(String symbol, RxFragment callback, ItemListener listener) {
        api.getFundProfile(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FundDetail>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        marketSummarySubscription = d;

                    }

                    @Override
                    public void onNext(FundDetail value) {
                        listener.showFundProfile(value);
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
     * saveToSearch is passed to the listener unchanged. As a boxed Boolean it may arrive as null.
     */
    public void fetchFundInfo(String symbol, RxFragment callback, ConfirmListener listener, Boolean saveToSearch){
        api.getFundInfo(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FundInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        fundInfoSubscription = d;
                    }

                    @Override
                    public void onNext(FundInfo value) {
                        // RxJava 2 never emits null items, so getAbbrName is called without a
                        // check.
                        Log.d("fundInfo", "onNext: " + value.getAbbrName());
                        // saveToSearch is captured per call, so each response carries its own
                        // call's flag even when several fetchFundInfo calls overlap.
                        listener.showFundInfo(value, saveToSearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("fundInfo", "onError: " + e.getMessage());
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * This listener is the QuoteListener from the local package, not the net.callbacks one taken
     * by fetchFundAssetAllocation and fetchFundTopInvestment. Performance data reaches it through
     * onSymbolsLoaded.
     */
    public void fetchFundPerformance(String symbol, RxFragment callback, com.brabetix.settrade.local.QuoteListener listener) {
        api.getFundPerformance(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FundPerformance>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        stockDetailSubscription = d;

                    }

                    @Override
                    public void onNext(FundPerformance value) {
                        listener.onSymbolsLoaded(value);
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
     * Unlike the other fetches, the fund type, ranking type and period are sent as given, without
     * URL encoding. The caller must supply them in the form the api expects.
     */
    public void fetchFundRanking(String fundType, String type, String period, RxFragment callback, ArrayListener listener) {
        api.getFundRankingByType(fundType, type, period)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FundPerformance[]>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        stockHistorySubscription = d;

                    }

                    @Override
                    public void onNext(FundPerformance[] value) {
                        // The whole ranking array is passed on at once; an empty array reaches
                        // showFundRanking unchanged.
                        listener.showFundRanking(value);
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
     * Same flow as the other symbol fetches; the symbol is URL-encoded the same way.
     */
    public void fetchFundTopInvestment(String symbol, RxFragment callback, QuoteListener listener){
        api.getFundTopInvestment(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DatedSeries>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        bestStocksSubscription = d;
                    }

                    @Override
                    public void onNext(DatedSeries value) {
                        listener.showTopInvestments(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("bestodebug", "onError: " + e.getMessage());
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Like fetchFundPerformance, this takes the local-package QuoteListener, and the ItemsResponse
     * goes to onChartLoaded.
     */
    public void fetchFundHistorical(String symbol, RxFragment callback, com.brabetix.settrade.local.QuoteListener listener) {
        api.getFundHistorical(URLEncoder.encode(symbol))
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItemsResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        stockNewsSubscription = d;

                    }

                    @Override
                    public void onNext(ItemsResponse value) {
                        listener.onChartLoaded(value);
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
