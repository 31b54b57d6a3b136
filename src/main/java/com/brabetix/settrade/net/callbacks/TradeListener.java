package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.DatedDataResponse;
import com.brabetix.settrade.models.ReportsResponse;
import com.brabetix.settrade.models.StockFundamentals;

/**
 * Delivers a stock's financial data, reports and statistics through separate callbacks.
 */
public interface TradeListener extends BaseListener {
    void showStockFinancial(DatedDataResponse financial);
    void showStockReport(ReportsResponse reportsResponse);
    void showStockStatistics(StockFundamentals fundamentals);
}
