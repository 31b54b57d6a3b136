package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.RankingResult;

/**
 * Delivers the trading ranking, plus the inherited error callback.
 */
public interface OrderDetailListener extends BaseListener {
    void showTradingRanking(RankingResult result);
}
