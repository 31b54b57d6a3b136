package com.brabetix.settrade.views;

import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.response.ConsensusResponse;

import java.util.List;

/**
 * View contract for a news list, consensus detail, messages and links to open.
 */
public abstract interface PortfolioView
{
	public abstract void openLink(String link);

	public abstract void showList(List<NewsItem2> items);

	public abstract void showDetail(ConsensusResponse response);

	public abstract void showMessage(String message);
}
