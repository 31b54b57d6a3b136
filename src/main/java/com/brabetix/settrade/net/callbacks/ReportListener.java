package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.ForeignQuote;

/**
 * Delivers one foreign quote response, plus the inherited error callback.
 */
public interface ReportListener extends BaseListener {
    void showReport(ForeignQuote reportsResponse);
}
