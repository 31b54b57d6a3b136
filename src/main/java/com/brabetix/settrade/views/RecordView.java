package com.brabetix.settrade.views;

import com.brabetix.settrade.models.FundPerformance;

/**
 * View contract receiving an array of fund performance records or a favourite change to revert.
 */
public abstract interface RecordView
{
	public abstract void showRecords(FundPerformance[] records);

	public abstract void revertFavourite(String symbol);
}
