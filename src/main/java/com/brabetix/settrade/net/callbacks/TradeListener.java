package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.DatedDataResponse;
import com.brabetix.settrade.models.ReportsResponse;
import com.brabetix.settrade.models.StockFundamentals;

/**
 * Delivers the trade, trade detail and trade summary results through separate callbacks.
 */
public interface TradeListener extends BaseListener {
    void showTrade(DatedDataResponse tradeResponse);
    void showTradeDetail(ReportsResponse tradeDetailResponse);
    void showTradeSummary(StockFundamentals stockInfo);
}
