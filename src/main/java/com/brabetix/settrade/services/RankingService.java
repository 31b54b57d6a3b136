package com.brabetix.settrade.services;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.response.ConsensusResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.OrderDetailListener;
import com.brabetix.settrade.net.callbacks.OrderStatusListener;
import com.brabetix.settrade.net.callbacks.SymbolListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * this class handle ranking repository from api.
 */
public class RankingService {
    /**
     * Each ranking kind keeps its own Disposable, so a new load cancels only the previous load of
     * the same kind, and different kinds run side by side.
     */
    private static RankingService instance;
    private ApiService api;
    private Disposable statisticsDisposable;
    private Disposable popularDisposable;
    private Disposable tradingDisposable;
    private Disposable consensusDisposable;

    /**
     * Lazily creates the single shared instance on first call.
     */
    public static RankingService getInstance() {
        if (instance == null) {
            instance = new RankingService();
        }
        return instance;
    }

    private RankingService() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * Load consensus data on readme
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of the load
     */
    public void loadConsensusReadme(RxFragment callback, final SymbolListener listener) {
        // Cancelling first means a slow earlier consensus response can never overwrite a newer one
        // in the listener.
        if (consensusDisposable != null && !consensusDisposable.isDisposed()) {
            consensusDisposable.dispose();
        }
        api.getConsensusReadme()
                .compose(callback.<ConsensusResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ConsensusResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the next loadConsensusReadme can dispose it.
                        consensusDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are converted by ApiManager.toErrorModel and reported through
                        // onResult instead of onNext.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    // Nothing to do on completion; the single response was already delivered
                    // through onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ConsensusResponse response) {
                        // Only the read-me text is handed on, not the whole response.
                        listener.showConsensusReadme(response.getReadMe());
                    }
                });
    }

    /**
     * Load popular quotes.
     * @param market the type of market
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of the load
     */
    public void loadPopularQuotes(String market, RxFragment callback, final OrderStatusListener listener) {
        // Repeat calls, even with a different market, cancel the previous popular-quotes request.
        if (popularDisposable != null && !popularDisposable.isDisposed()) {
            popularDisposable.dispose();
        }
        api.getPopularQuotes(market)
                .compose(callback.<RankingResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<RankingResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        popularDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull RankingResult response) {
                        // Popular quotes and statistics share OrderStatusListener and are told
                        // apart by the callback method, showPopularRanking here and
                        // showStatisticsRanking in loadStatistics.
                        listener.showPopularRanking(response);
                    }
                });
    }

    /**
     * Load Statistics in specific market and type.
     * @param market The market type
     * @param stat The stat type
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of the load
     */
    public void loadStatistics(String market, String stat, RxFragment callback, final OrderStatusListener listener) {
        // Cancels the previous statistics load whatever its market or stat was.
        if (statisticsDisposable != null && !statisticsDisposable.isDisposed()) {
            statisticsDisposable.dispose();
        }
        api.getRankingStatistics(market, stat)
                .compose(callback.<RankingResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<RankingResult>() {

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
                    public void onNext(@NonNull RankingResult response) {
                        listener.showStatisticsRanking(response);
                    }
                });
    }

    /**
     * Load trading ranking in specific market and report type.
     * @param market the market type
     * @param type the report type
     * @param period the time range
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of the load
     */
    public void loadTrading(String market, String type, String period, RxFragment callback, final OrderDetailListener listener) {
        // A new call with any market, type or period cancels the earlier trading request.
        if (tradingDisposable != null && !tradingDisposable.isDisposed()) {
            tradingDisposable.dispose();
        }
        // Unlike the other loads this subscribes on Schedulers.newThread(), so each call starts a
        // fresh thread rather than reusing the io pool.
        api.getRankingTrading(market, type, period)
                .compose(callback.<RankingResult>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<RankingResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        tradingDisposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Logged under the tag "ranking" before the error reaches the listener.
                        Log.d("ranking", "onError");
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull RankingResult response) {
                        Log.d("ranking", "onNext");
                        listener.showTradingRanking(response);
                    }
                });
    }
}
