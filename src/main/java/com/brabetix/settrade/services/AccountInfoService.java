/*
 * Fetches trading-session quotations for one index through the shared Retrofit api and gives the
 * result to a PortfolioListener on the Android main thread. The single accountSubscription slot is
 * filled in onSubscribe, which runs during subscribe() before any response. The next
 * loadIndexQuotations call can therefore dispose it, and the superseded response never reaches its
 * listener. Failures are converted by ApiManager.toErrorModel and passed to onResult.
 */
package com.brabetix.settrade.services;

import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.PortfolioListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads trading-session data for an index. A new call cancels a still-running earlier one.
 */
public class AccountInfoService {
    private ApiService api;
    private Disposable accountSubscription;

    private static AccountInfoService instance;

    /**
     * On a new object api is still null, so this builds the api from the shared Retrofit client;
     * the constructor runs only from getInstance.
     */
    private AccountInfoService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * This is synchronized so that two threads calling for the first time together still get one
     * instance, and so one shared subscription slot.
     */
    public static synchronized AccountInfoService getInstance(){
        if (instance == null){
            instance = new AccountInfoService();
        }
        return instance;
    }

    public void loadIndexQuotations(String index, RxFragment callback, final PortfolioListener listener){
        if (accountSubscription != null && !accountSubscription.isDisposed()){
            accountSubscription.dispose();
        }
        // The index name is sent exactly as given, with no case change or encoding.
        api.getIndexQuotations(index)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TradingSession>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        accountSubscription = d;

                    }

                    @Override
                    public void onNext(TradingSession value) {
                        listener.showQuotations(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends the stream, and onResult is the listener's only
                        // failure signal; a call cancelled by a newer one gets neither callback.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
