package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.RankingResult;

/**
 * Delivers one order detail, plus the inherited error callback.
 */
public interface OrderDetailListener extends BaseListener {
    void showOrderDetail(RankingResult result);
}
