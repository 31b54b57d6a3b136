package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.RankingResult;

/**
 * The statistics, IAA consensus and popular rankings each arrive through their own callback.
 */
public interface OrderStatusListener extends BaseListener {
    void showStatisticsRanking(RankingResult rankingResult);
    void showIaaRanking(RankingResult rankingResult);
    void showPopularRanking(RankingResult rankingResult);
}
