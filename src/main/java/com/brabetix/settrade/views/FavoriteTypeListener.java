/*
 * Callback that gets a favorite view type with its favorites response, to show their detail.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.models.FavoritesResponse;

public interface FavoriteTypeListener {
    void showDetail(FavoriteViewType type, FavoritesResponse favorites);
}
