package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.HistoryResponse;

/**
 * Delivers a history response, plus the inherited error callback.
 */
public interface HistoryListener extends BaseListener {
    void showHistory(HistoryResponse historyResponse);
}
