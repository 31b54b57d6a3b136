package com.brabetix.settrade.services;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.models.DatedDataResponse;
import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.ReportsResponse;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.models.response.ConsensusResponse;
import com.brabetix.settrade.models.response.ForeignQuote;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ConfirmListener;
import com.brabetix.settrade.net.callbacks.NewsListListener;
import com.brabetix.settrade.net.callbacks.OrderStatusListener;
import com.brabetix.settrade.net.callbacks.PortfolioListener;
import com.brabetix.settrade.net.callbacks.ReportListener;
import com.brabetix.settrade.net.callbacks.SymbolListener;
import com.brabetix.settrade.net.callbacks.TradeListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * this class related with some stock info from api.
 */

public class StockDataService {
    /**
     * One Disposable per request kind, so a new call of a kind cancels only that kind's pending
     * request. Quotation loads use compositeDisposable instead.
     */
    private static StockDataService instance;
    private ApiService api;
    private Disposable historicalDisposable;
    private Disposable statisticsDisposable;
    private Disposable researchDisposable;
    private Disposable newsDisposable;
    private Disposable financialDisposable;
    private Disposable consensusDisposable;
    private Disposable iaaDisposable;
    private Disposable reportDisposable;
    private Disposable stockInfoDisposable;
    /**
     * Holds only quotation subscriptions. It is cleared, not disposed, at the start of each
     * loadQuotations so it can still accept new ones.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * synchronized so two threads calling at once on first use still get one instance.
     */
    public static synchronized StockDataService getInstance() {
        if (instance == null) {
            instance = new StockDataService();
        }
        return instance;
    }

    /**
     * The ApiService comes from the Retrofit instance shared through ApiClient.
     */
    private StockDataService() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * retrieve quotations of a stock
     * @param symbol the symbol that want to request
     * @param callback provides the transformer composed into the request
     * @param listener the progress of data loading.
     */
    public void loadQuotations(String symbol, RxFragment callback, final PortfolioListener listener) {

        // clear() disposes every earlier quotation subscription but keeps the container usable;
        // dispose() would make each later add dispose its subscription immediately.
        compositeDisposable.clear();

        // subscribe with two Consumers returns the Disposable directly, so it can be added without
        // an onSubscribe hook; completion is ignored.
        compositeDisposable.add(api.getStockQuotations(symbol)
                .compose(callback.<TradingSession>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Consumer<TradingSession>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull TradingSession tradingSession) throws Exception {
                        listener.showQuotations(tradingSession);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Errors go through this second Consumer; without it RxJava would route
                        // them to its global error handler.
                        listener.onResult(ApiManager.toErrorModel(throwable));
                    }
                }));
    }

    /**
     * Load historical report of stock
     * @param symbol- stock symbol of point to get data
     * @param callback - provides the transformer composed into the request
     * @param listener - ReportListener
     */
    public void loadHistorical(String symbol, RxFragment callback, final ReportListener listener) {

        // Cancelling the earlier historical load keeps a slow response for a previous symbol from
        // reaching the listener after a newer one.
        if (historicalDisposable != null && !historicalDisposable.isDisposed()) {
            historicalDisposable.dispose();
        }
        api.getStockHistorical(symbol)
                .compose(callback.<ForeignQuote>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ForeignQuote>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Saved so the next loadHistorical can cancel this request.
                        historicalDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are reported through onResult after conversion by
                        // ApiManager.toErrorModel.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    // Nothing to do here: the single response is handled in onNext and errors in
                    // onError.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ForeignQuote quote) {
                        listener.showHistorical(quote);
                    }
                });
    }

    /**
     * Load statistic report of a stock
     * @param symbol - stock symbol
     * @param callback - provides the transformer composed into the request
     * @param listener - TradeListener
     */
    public void loadStockStatistics(String symbol, RxFragment callback, final TradeListener listener) {

        // Same cancel-then-load pattern as loadHistorical, tracked by statisticsDisposable.
        if (statisticsDisposable != null && !statisticsDisposable.isDisposed()) {
            statisticsDisposable.dispose();
        }
        api.getStockStatistics(symbol)
                .compose(callback.<StockFundamentals>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<StockFundamentals>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        statisticsDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull StockFundamentals stockFundamentals) {
                        listener.showStockStatistics(stockFundamentals);
                    }
                });
    }

    /**
     * Load research news of a stock
     * @param symbol - stock symbol
     * @param callback - provides the transformer composed into the request
     * @param listener - SymbolListener
     */
    public void loadResearch(String symbol, RxFragment callback, final SymbolListener listener) {

        if (researchDisposable != null && !researchDisposable.isDisposed()) {
            researchDisposable.dispose();
        }
        api.getStockResearch(symbol)
                .compose(callback.<List<NewsItem2>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<List<NewsItem2>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Saved so the next loadResearch can cancel this request.
                        researchDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull List<NewsItem2> researchItems) {
                        // The list is handed on as is, including when it is empty.
                        listener.showResearch(researchItems);
                    }
                });
    }

    /**
     * Load stock info
     * @param symbol - stock symbol
     * @param callback - provides the transformer composed into the request
     * @param listener - ConfirmListener
     */
    public void loadStockInfo(String symbol, RxFragment callback, final ConfirmListener listener, final Boolean saveToSearch) {
        // Cancels the previous info request even for a different symbol or saveToSearch value.
        if (stockInfoDisposable != null && !stockInfoDisposable.isDisposed()) {
            stockInfoDisposable.dispose();
        }
        api.getStockInfo(symbol)
                .compose(callback.<StockInfo>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<StockInfo>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stockInfoDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull StockInfo stockInfo) {
                        // saveToSearch is captured when the load starts and passed back unchanged
                        // with the result.
                        listener.showStockInfo(stockInfo, saveToSearch);
                    }
                });
    }

    /**
     * Load news under a stock symbol
     * @param symbol - stock symbol
     * @param callback - provides the transformer composed into the request
     * @param listener - NewsListListener
     */
    public void loadNews(String symbol, RxFragment callback, final NewsListListener listener) {

        if (newsDisposable != null && !newsDisposable.isDisposed()) {
            newsDisposable.dispose();
        }
        // Fetches page 1 with 5 items per page and type "Q".
        api.getStockNews(symbol, "Q", 5, 1)
                .compose(callback.<NewsResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<NewsResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Replaces the reference to the cancelled request with this one.
                        newsDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull NewsResponse newsResponse) {
                        // Arrays.asList gives a fixed-size view of the array, and copying it into
                        // an ArrayList lets the listener add or remove items. getNews() must
                        // return a non-null array, or the copy throws.
                        listener.showNewsList(new ArrayList<>(Arrays.asList(newsResponse.getNews())));
                    }
                });
    }

    /**
     * Load IAA consensus ranking in a market
     * @param market - stock market
     * @param iaa - iaa identifier
     * @param callback - provides the transformer composed into the request
     * @param listener - OrderStatusListener
     */
    public void loadRankingIaa(String market, String iaa, RxFragment callback, final OrderStatusListener listener) {
        // Cancels any earlier IAA ranking request regardless of market or iaa.
        if (iaaDisposable != null && !iaaDisposable.isDisposed()) {
            iaaDisposable.dispose();
        }
        api.getRankingIaaConsensus(market, iaa)
                .compose(callback.<RankingResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<RankingResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        iaaDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull RankingResult rankingResult) {
                        // Ranking results arrive through showIaaRanking on OrderStatusListener.
                        listener.showIaaRanking(rankingResult);
                    }
                });
    }

    /**
     * Load stock financial report
     * @param symbol - the symbol of the stock
     * @param callback - provides the transformer composed into the request
     * @param listener - the progress of the finance report request
     */
    public void loadFinancial(String symbol, RxFragment callback, final TradeListener listener) {
        // loadFinancial, loadStockStatistics and loadReport share TradeListener but each has its
        // own Disposable, so they do not cancel one another. The listener method tells them apart:
        // showStockFinancial, showStockStatistics and showStockReport.
        if (financialDisposable != null && !financialDisposable.isDisposed()) {
            financialDisposable.dispose();
        }
        api.getStockFinancial(symbol)
                .compose(callback.<DatedDataResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<DatedDataResponse>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        financialDisposable = d;
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull DatedDataResponse datedDataResponse) {
                        listener.showStockFinancial(datedDataResponse);
                    }
                });
    }

    /**
     * request for stock consensus at /stock/{symbol}/consensus
     * @param symbol the symbol that want to get data in return
     * @param callback provides the transformer composed into the request
     * @param listener progress of the data loading request
     */
    public void loadConsensus(String symbol, RxFragment callback, final SymbolListener listener) {
        // Separate from RankingService's consensus read-me load: this one is per symbol and cancels
        // only the previous per-symbol consensus request.
        if (consensusDisposable != null && !consensusDisposable.isDisposed()) {
            consensusDisposable.dispose();
        }
        api.getStockConsensus(symbol)
                .compose(callback.<ConsensusResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ConsensusResponse>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        consensusDisposable = d;
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ConsensusResponse consensus) {
                        // The whole ConsensusResponse is passed to showConsensus, not just its
                        // consensus data.
                        listener.showConsensus(consensus);
                    }
                });
    }

    /**
     * request for stock report (data) at /stock/{symbol}/report
     * @param symbol the symbol that want to requesting for data
     * @param callback provides the transformer composed into the request
     * @param listener list at the proceed of the requested data
     */
    public void loadReport(String symbol, RxFragment callback, final TradeListener listener) {
        // Cancels the earlier report request before asking for this symbol's report.
        if (reportDisposable != null && !reportDisposable.isDisposed()) {
            reportDisposable.dispose();
        }
        api.getStockReport(symbol)
                .compose(callback.<ReportsResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ReportsResponse>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        reportDisposable = d;
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Failures are converted with ApiManager.toErrorModel and never reach
                        // showStockReport.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ReportsResponse reportsResponse) {
                        listener.showStockReport(reportsResponse);
                    }
                });
    }
}
