package com.brabetix.settrade.views;

import com.brabetix.settrade.models.RankingResult;

/**
 * View contract receiving a ranking result or a favourite change to revert.
 */
public abstract interface DataView
{
	public abstract void showData(RankingResult result);

	public abstract void revertFavourite(String symbol);
}
