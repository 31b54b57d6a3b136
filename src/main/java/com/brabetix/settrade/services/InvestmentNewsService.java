/*
 * Loads investment sources, regulator news, company news, investment news by source, research
 * categories and research items by category through the shared Retrofit api. Each method runs its
 * request on the io scheduler, ties it to the fragment lifecycle and delivers on the main thread.
 * Each method owns one Disposable slot, filled in onSubscribe, and disposes that slot's pending
 * request before starting again, so loads of different kinds run side by side. A success goes to a
 * listener method that matches its data type, and every error is converted by
 * ApiManager.toErrorModel and passed to onResult.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.InvestType;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ListingListener;
import com.brabetix.settrade.net.callbacks.PositionListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvestmentNewsService {
    private ApiService api;

    /**
     * Each slot belongs to one method. investmentSubscription serves sources,
     * regulatorSubscription regulator news, newsSubscription news by symbol and sourceSubscription
     * news by source. moreNewsSubscription serves research categories and asyncSubscription
     * research by category.
     */
    private Disposable investmentSubscription;
    private Disposable regulatorSubscription;
    private Disposable newsSubscription;
    private Disposable sourceSubscription;
    private Disposable asyncSubscription;
    private Disposable moreNewsSubscription;

    private static InvestmentNewsService instance;

    private InvestmentNewsService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * Creates the instance on first use; because the slots live on it, cancellation works across
     * every caller that goes through getInstance.
     */
    public static InvestmentNewsService getInstance(){
        if (instance == null){
            instance = new InvestmentNewsService();
        }
        return instance;
    }

    /**
     * Sources arrive as one List<InvestType> and go to PositionListener.showInvestmentSources, a
     * different listener type from the news loads below.
     */
    public void loadInvestmentSources(RxFragment callback, final PositionListener listener){
        if (investmentSubscription != null && !investmentSubscription.isDisposed()){
            investmentSubscription.dispose();
        }
        api.getInvestmentSources()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InvestType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored here because subscribe with an Observer returns
                        // nothing. onSubscribe runs before the request completes, so a later call
                        // can already cancel it.
                        investmentSubscription = d;

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                        Log.d("getInvestmentSource", "onNext: " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<InvestType> value) {
                        listener.showInvestmentSources(value);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Regulator news, news by symbol and investment news by source all call showNews but use
     * separate slots. Their results can arrive on one listener in any order.
     */
    public void loadNewsRegulator(RxFragment callback, final ListingListener listener){
        if (regulatorSubscription != null && !regulatorSubscription.isDisposed()){
            regulatorSubscription.dispose();
        }
        api.getRegulatorNews()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regulatorSubscription = d;
                    }

                    @Override
                    public void onNext(NewsResponse value) {
                        Log.d("getMoreNewsRegulator", "onNext: ");
                        listener.showNews(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("getMoreNewsRegulator", "onNext: " + e.getMessage());
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadNewsBySymbol(String symbol, RxFragment callback, final ListingListener listener){
        if (newsSubscription != null && !newsSubscription.isDisposed()){
            newsSubscription.dispose();
        }
        // The symbol is passed on unchanged; unlike the fund fetches in StockInfoService, it is
        // not URL-encoded.
        api.getCompanyNews(symbol)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        newsSubscription = d;
                    }

                    @Override
                    public void onNext(NewsResponse value) {
                        listener.showNews(value);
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

    public void loadInvestmentNews(String sourceId, RxFragment callback, final ListingListener listener){
        if (sourceSubscription != null && !sourceSubscription.isDisposed()){
            sourceSubscription.dispose();
        }
        // Same as loadNewsBySymbol, but for investment news by source. It cancels only an earlier
        // loadInvestmentNews call.
        api.getInvestmentNews(sourceId)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sourceSubscription = d;

                    }

                    @Override
                    public void onNext(NewsResponse value) {
                        listener.showNews(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                        Log.d("getInvestmentSource", "onNext: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Categories go to showResearchCategories, not showNews. An empty list is passed on as it is.
     */
    public void loadResearchCategories(RxFragment callback, final ListingListener listener){
        // This slot belongs only to this method, so reloading categories does not cancel a pending
        // research-by-category load.
        if (moreNewsSubscription != null && !moreNewsSubscription.isDisposed()){
            moreNewsSubscription.dispose();
        }
        api.getResearchCategories()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        moreNewsSubscription = d;

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                        Log.d("getInvestmentSource", "onNext: " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<Category> value) {
                        listener.showResearchCategories(value);
                    }

                    // Nothing happens on completion. This includes the case where bindToLifecycle
                    // ends the stream at the fragment's matching lifecycle event, so the listener
                    // hears nothing after that.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the asyncSubscription slot and getResearchByCategory. A new call cancels only an earlier
     * loadResearchByCategory call.
     */
    public void loadResearchByCategory(String categoryId, RxFragment callback, final ListingListener listener){
        if (asyncSubscription != null && !asyncSubscription.isDisposed()){
            asyncSubscription.dispose();
        }
        // The response is a plain NewsItem array, not a NewsResponse, so it goes to showNewsArray;
        // an empty array is passed on unchanged.
        api.getResearchByCategory(categoryId)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsItem[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        asyncSubscription = d;

                    }


                    @Override
                    public void onNext(NewsItem[] value) {
                        listener.showNewsArray(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                        Log.d("getInvestmentSource", "onNext: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
