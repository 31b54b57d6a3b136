package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.StockSummary;

/**
 * Delivers a back-test summary, or the back-testing read-me, plus the inherited error callback.
 */
public interface SummaryListener extends BaseListener {
    void showSummary(StockSummary summary);
    void showBacktestingReadme(String readme);
}
