/*
 * Lets a favorites screen load and remove favorite symbols through the ApiManager singleton. The
 * presenter registers itself as the DetailListener, so results come back to it. Loaded favorites
 * go with their view type to the view's showDetail, and an update error's status is passed to the
 * inherited onResult.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.FavoriteFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.views.FavoriteTypeListener;

public class FavoritePresenter extends BasePresenter<FavoriteFragment, FavoriteTypeListener>
        implements DetailListener {

    public FavoritePresenter(FavoriteFragment context, FavoriteTypeListener view) {
        super(context, view);
    }

    public void requestFavorites(FavoriteViewType type) {
        ApiManager.getInstance().loadFavorites(type, fragment, this);
    }

    @Override
    public void showFavorites(FavoriteViewType type, FavoritesResponse newValue) {
        // A null view means nothing can render the favorites, so the response is dropped.
        if (view == null) return;
        view.showDetail(type, newValue);
    }

    public void removeFavorite(FavoriteViewType type, String symbol) {
        // type.name() sends the enum constant's declared identifier as a String, so a null type
        // throws here before any request is made.
        ApiManager.getInstance().removeFavorite(type.name(), symbol, fragment, this);
    }

    @Override
    public void showFavoriteUpdateError(String symbol, PolicyError status) {
        // The symbol argument is not used; only the status is forwarded to onResult.
        onResult(status);
    }
}
