package com.brabetix.settrade.views;

import com.brabetix.settrade.models.FundPerformance;

/**
 * View contract receiving an array of fund performance records or an error.
 */
public abstract interface RecordView
{
	public abstract void showRecords(FundPerformance[] records);

	public abstract void showError(String message);
}
