package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.FundPerformance;

/**
 * Delivers the fund ranking as fund performance rows, plus the inherited error callback.
 */
public interface ArrayListener extends BaseListener {
    void showFundRanking(FundPerformance[] records);
}
