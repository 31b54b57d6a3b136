/*
 * Loads the full product list for a fragment and delivers it to a WatchListListener. One shared
 * instance holds the ApiService proxy and the Disposable of the latest request. Each loadProducts
 * call disposes any unfinished earlier request before subscribing, so only the newest result
 * reaches a listener.
 */
package com.brabetix.settrade.services;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.WatchListListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * this class loads the list of all products from the api.
 */

public class ProductService {
    private ApiService api;
    /**
     * Set in onSubscribe so that the next loadProducts call can cancel this request.
     */
    private Disposable subscription;
    private static ProductService instance;

    public static ProductService getInstance() {
        if (instance == null) {
            instance = new ProductService();
        }
        return instance;
    }

    private ProductService() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    public void loadProducts(RxFragment callback, final WatchListListener listener) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // The request runs on the io scheduler, results come back on the main thread, and
        // bindToLifecycle ends the stream with the fragment's lifecycle.
        api.getAllProducts()
                .compose(callback.<List<SymbolInfo>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<List<SymbolInfo>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are converted with ApiManager.toErrorModel and go to onResult;
                        // showProducts is not called.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull List<SymbolInfo> symbols) {
                        listener.showProducts(symbols);
                    }
                });
    }
}
