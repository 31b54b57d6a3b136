package com.brabetix.settrade.views;

import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.ProfitLossEntry;
import com.brabetix.settrade.models.response.StockSummary;

import java.util.List;

/**
 * Main contract: info list, profit and loss entries with titles, stock summary detail, empty
 * state, errors, no-info state.
 */
public abstract interface MainView
{
	public abstract void showList(List<InfoItem> items);

	public abstract void showResults(List<ProfitLossEntry> entries, String title, String subtitle);

	public abstract void showDetail(StockSummary summary, String message);

	public abstract void showEmpty();

	public abstract void showError(String message);

	public abstract void showNoInfo();
}
