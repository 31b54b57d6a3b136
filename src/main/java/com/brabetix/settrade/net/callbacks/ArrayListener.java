package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.FundPerformance;

/**
 * Delivers an array of fund performance rows, plus the inherited error callback.
 */
public interface ArrayListener extends BaseListener {
    void showArray(FundPerformance[] historyItems);
}
