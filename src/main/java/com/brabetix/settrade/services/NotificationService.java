/*
 * Reads the user's notification rules and sends an approve-or-decline choice for one rule, both
 * through the shared Retrofit api with work on the io scheduler and callbacks on the main thread.
 * Each operation has its own Disposable slot filled in onSubscribe, so a new call cancels only a
 * pending call of the same kind. Rules go to showNotificationRules, and load errors go to
 * onResult.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.NotificationRules;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.OrderListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class NotificationService {
    private ApiService api;
    private Disposable listSubscription;
    private Disposable sendSubscription;

    private static NotificationService instance;

    private NotificationService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * Creates the instance on first use; every caller shares its two slots.
     */
    public static NotificationService getInstance(){
        if (instance == null){
            instance = new NotificationService();
        }
        return instance;
    }

    public void loadNotifications(RxFragment callback, final OrderListener listener){
        if (listSubscription != null && !listSubscription.isDisposed()){
            listSubscription.dispose();
        }
        api.getNotifications()
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationRules>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listSubscription = d;
                    }

                    @Override
                    public void onNext(NotificationRules value) {
                        listener.showNotificationRules(value);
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
     * ruleId and isApproved are sent as given. All rules share one slot, so a send for one rule
     * cancels a still-pending send for a different rule.
     */
    public void sendNotificationSetting(String ruleId, boolean isApproved, RxFragment callback, final OrderListener listener){
        if (sendSubscription != null && !sendSubscription.isDisposed()){
            sendSubscription.dispose();
        }
         api.registerNotification(ruleId, isApproved)
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        sendSubscription = d;
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // Success is only logged, and the response body is not read.
                        Log.d("notification", "onNext: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the caller gets no onResult for a failed
                        // send.
                        Log.d("notification", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
