package com.brabetix.settrade.services;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.models.response.ConfigUrlResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.MessageListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * this class loads simulation data from the api.
 */

public class SimulationService {
    private ApiService api;
    private static SimulationService instance;

    public static SimulationService getInstance() {
        if (instance == null) {
            instance = new SimulationService();
        }
        return instance;
    }

    private SimulationService() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * retrieve data form simulation/virtualport
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of request
     */
    public void loadVirtualPortSimulation(RxFragment callback, final MessageListener listener) {
        // No Disposable is kept, so overlapping calls are not cancelled and each one reaches the
        // listener when it finishes.
        api.getVirtualPortSimulation()
                .compose(callback.<ConfigUrlResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ConfigUrlResponse>() {

                    // The Disposable is ignored here, so this request cannot be cancelled from
                    // this class.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures reach onResult, never showSimulationPage.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ConfigUrlResponse response) {
                        // Both simulation loads report through showSimulationPage with the same
                        // ConfigUrlResponse type, so the listener cannot tell them apart by the
                        // callback alone.
                        listener.showSimulationPage(response);
                    }
                });
    }

    /**
     * retrieve data from simulation/c2w
     * @param callback provides the transformer composed into the request
     * @param listener listen the progress of the request
     */
    public void loadC2wSimulation(RxFragment callback, final MessageListener listener) {
        // Same flow as loadVirtualPortSimulation against simulation/c2w: the request runs on the
        // io thread and the listener on the main thread, and errors go through toErrorModel and
        // onResult.
        api.getC2wSimulation()
                .compose(callback.<ConfigUrlResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // action is invoke here
                .subscribe(new Observer<ConfigUrlResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ConfigUrlResponse response) {
                        listener.showSimulationPage(response);
                    }
                });
    }
}
