/*
 * Callbacks for market summary data with a drop-down value, a product list, and a request to show
 * the product popup.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.ReportBundle;
import com.brabetix.settrade.models.SymbolInfo;

import java.util.List;

public interface MarketSummaryListener {
    void onMarketDataLoaded(ReportBundle marketData, String clickDropDown);

    void onProductListLoaded(List<SymbolInfo> productList);

    void onProductPopupRequest();
}
