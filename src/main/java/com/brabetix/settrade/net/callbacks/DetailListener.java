package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.notification.PolicyError;

/**
 * Delivers detail results tagged by view type, and results tagged by name.
 */
public interface DetailListener extends BaseListener {
    void showDetail(FavoriteViewType eventType, FavoritesResponse message);
    void showNamedResult(String name, PolicyError namedResult);
}
