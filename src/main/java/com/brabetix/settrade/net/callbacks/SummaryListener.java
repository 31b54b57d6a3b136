package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.StockSummary;

/**
 * Delivers a summary result, or a plain message string, plus the inherited error callback.
 */
public interface SummaryListener extends BaseListener {
    void showSummary(StockSummary summary);
    void showMessage(String message);
}
