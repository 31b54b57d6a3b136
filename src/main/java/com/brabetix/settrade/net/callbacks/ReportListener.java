package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.ForeignQuote;

/**
 * Delivers a stock or series historical quote response, plus the inherited error callback.
 */
public interface ReportListener extends BaseListener {
    void showHistorical(ForeignQuote historical);
}
