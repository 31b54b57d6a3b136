/*
 * Asks the server for a voucher for one app name and gives the returned URL parameters to a
 * HistoryListener on the main thread, or an error model to its onResult. The request runs on the
 * io scheduler and is bound to the fragment's lifecycle. Its handle is stored in onSubscribe so
 * the next call can cancel it.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.response.UrlParamsResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.HistoryListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests a voucher for an app name. A new request cancels a still-running earlier one.
 */
public class VoucherService {
    private ApiService api;
    private Disposable voucherSubscription;

    private static VoucherService instance;

    private VoucherService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * Creates the instance on first use; cancelling the older request on a new one works only
     * across callers that go through it.
     */
    public static VoucherService getInstance(){
        if (instance == null){
            instance = new VoucherService();
        }
        return instance;
    }

    public void requestVoucher(String appName, RxFragment callback, final HistoryListener listener){
        if (voucherSubscription != null && !voucherSubscription.isDisposed()){
            voucherSubscription.dispose();
        }
        // The app name is sent as given, without encoding or validation.
        api.getVoucher(appName)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UrlParamsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        voucherSubscription = d;
                    }

                    @Override
                    public void onNext(UrlParamsResponse value) {
                        listener.showVoucher(value);
                        Log.d("voucher", "onNext: requestVoucherSuccess");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the request, and onResult is the only failure signal. A
                        // request cancelled by a newer call or by the lifecycle gets neither
                        // showVoucher nor onResult.
                        listener.onResult(ApiManager.toErrorModel(e));
                        Log.d("voucher", "onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
