package com.brabetix.settrade.views;

import com.brabetix.settrade.models.RankingResult;

/**
 * View contract receiving a ranking result or an error message.
 */
public abstract interface DataView
{
	public abstract void showData(RankingResult result);

	public abstract void showError(String message);
}
