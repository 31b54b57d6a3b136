/*
 * Loads, adds and removes favorites through the shared Retrofit api, with the request on the io
 * scheduler and listener calls on the main thread. Each of the three operations keeps its own
 * Disposable, taken from the return value of subscribe(). A new call therefore cancels only a
 * pending call of the same kind, and an add and a delete can be in flight together. Loaded
 * favorites go to showFavorites with the requested view type, while add and delete report to the
 * listener only when they fail.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.enums.FavoriteViewType;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FavoriteService {
    private ApiService api;
    private Disposable favoriteSubscription;
    private Disposable addFavoriteSubscription;
    private Disposable deleteFavoriteSubscription;

    private static FavoriteService instance;

    private FavoriteService(){
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    /**
     * Creates the instance on first use; every caller then shares its three subscription slots,
     * which is what lets a new call cancel an older one.
     */
    public static FavoriteService getInstance(){
        if (instance == null){
            instance = new FavoriteService();
        }
        return instance;
    }

    public void loadFavorite(final FavoriteViewType type, RxFragment callback, final DetailListener listener){
        if (favoriteSubscription != null && !favoriteSubscription.isDisposed()){
            favoriteSubscription.dispose();
        }
        // The enum constant's name is lowercased for the request, so a constant named ABC is sent
        // as abc. The same type value is handed back to showFavorites so the listener knows which
        // list the response belongs to.
        favoriteSubscription = api.getFavorites(type.name().toLowerCase())
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<FavoritesResponse>) (f) -> {
                    Log.d("Favorite", "get Message : " + f.getMessage());
                    listener.showFavorites(type, f);
                }, (throwable -> {
                    Log.d("Favorite", "Error : " + throwable.getMessage());
                    listener.onResult(ApiManager.toErrorModel(throwable));
                }));
    }

    public void addFavorite(String type, final String symbol, RxFragment callback, final DetailListener listener){
        // Because toLowerCase is called here, a null type throws before any cancellation or
        // request happens.
        Log.d("Favorite", "addFavorite: " + type.toLowerCase() + " "+ symbol);
        if(addFavoriteSubscription != null && !(addFavoriteSubscription.isDisposed())){
            addFavoriteSubscription.dispose();
        }
        // The type is lowercased and the symbol uppercased before sending, so ("Stock", "ptt")
        // goes out as ("stock", "PTT"). showFavoriteUpdateError receives the caller's original
        // symbol, not the uppercased one.
        addFavoriteSubscription = api.addFavorite(type.toLowerCase(), symbol.toUpperCase())
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ResponseBody>) (r) -> Log.d("Favorite", "get Message : add fav success" + r.string()),
                        (throwable -> {Log.d("Favorite", "Error : " + throwable.getMessage());
                            listener.showFavoriteUpdateError(symbol, ApiManager.toErrorModel(throwable));
                        }));
    }

    public void deleteFavorite(String type, final String symbol, RxFragment callback, final DetailListener listener){
        Log.d("Favorite", "deleteFavorite: " + type.toLowerCase() + " "+ symbol);
        if(deleteFavoriteSubscription != null && !(deleteFavoriteSubscription.isDisposed())){
            deleteFavoriteSubscription.dispose();
        }
        // This follows addFavorite but calls removeFavorite. Success is only logged, and the
        // response body is not read.
        deleteFavoriteSubscription = api.removeFavorite(type.toLowerCase(), symbol.toUpperCase())
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ResponseBody>) (r) -> Log.d("Favorite", "get Message : del fav success"),
                        (throwable -> {Log.d("Favorite", "Error : " + throwable.getMessage());
                            listener.showFavoriteUpdateError(symbol, ApiManager.toErrorModel(throwable));
                        }));
    }
}
