/*
 * Callbacks for showing, updating or appending line chart data for a trading session under a
 * label, and for reporting a selected value.
 */
package com.brabetix.settrade.views;

import com.github.mikephil.charting.data.LineData;
import com.brabetix.settrade.models.TradingSession;

public abstract interface ChartView
{
	public abstract void showChart(LineData data, TradingSession session, String label);

	public abstract void updateChart(LineData data, TradingSession session, String label);

	public abstract void appendChart(LineData data, TradingSession session, String label);

	public abstract void onValueSelected(TradingSession session, float value);
}
