/*
 * Contract for showing stock or fund info with a save-to-search flag and a product type, for
 * reloading a quote by symbol, and for reverting a favourite.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.StockInfo;

public abstract interface SummaryView
{
	public abstract void showSummary(StockInfo stockInfo, Boolean saveToSearch, String productType);

	public abstract void showDetail(FundInfo fundInfo, Boolean saveToSearch, String productType);

	public abstract void reloadQuote(String symbol);

	public abstract void revertFavourite();
}
