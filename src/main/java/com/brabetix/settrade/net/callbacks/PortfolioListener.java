package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.TradingSession;

/**
 * Both callbacks deliver a TradingSession: one for stock or index quotations, one for series
 * quotations.
 */
public interface PortfolioListener extends BaseListener {
    void showQuotations(TradingSession quotations);
    void showSeriesQuotations(TradingSession quotations);
}
