package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.RankingResult;

/**
 * Open, filled and cancelled orders each arrive through their own callback.
 */
public interface OrderStatusListener extends BaseListener {
    void showOpenOrder(RankingResult rankingResult);
    void showFilledOrder(RankingResult rankingResult);
    void showCancelledOrder(RankingResult rankingResult);
}
