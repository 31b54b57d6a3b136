package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.notification.PolicyError;

/**
 * Delivers the favourites of a view type, and the errors of favourite updates tagged by symbol.
 */
public interface DetailListener extends BaseListener {
    void showFavorites(FavoriteViewType viewType, FavoritesResponse favorites);
    void showFavoriteUpdateError(String symbol, PolicyError error);
}
