package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.TradingSession;

/**
 * Both callbacks deliver a TradingSession: one for the portfolio, one for its detail.
 */
public interface PortfolioListener extends BaseListener {
    void showPortfolio(TradingSession portfolioDetail);
    void showPortfolioDetail(TradingSession portfolioResponse);
}
