/*
 * Turns a session's quotation points into a single line data set, with each point's x taken as its
 * time minus the session start and y as its getLast value, drawn green without circles or value
 * labels.
 */
package com.brabetix.settrade.local;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brabetix.settrade.models.QuotationPoint;
import com.brabetix.settrade.models.TradingSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds line chart data from a trading session, with times relative to the session start.
 */

public class LineChartBuilder {

	private TradingSession session;

	public LineChartBuilder(TradingSession session) {
		this.session = session;
	}

	public LineData buildLineData() {
		List<Entry> entries = new ArrayList<>();
		// With no quotations one point at the session's start time and prior value is drawn, so
		// the data set is never built from an empty list.
		if (session.getQuotations().length == 0) {
			entries.add(new Entry(session.getStartTime(), session.getPrior()));
		} else {
			for (QuotationPoint quotationPoint : session.getQuotations()) {
				float time = quotationPoint.getTime() - session.getStartTime();
				entries.add(new Entry(time, quotationPoint.getLast()));
			}
		}

		LineDataSet src = new LineDataSet(entries, "");
		src.setDrawCircles(false);
		src.setColor(Color.rgb(59, 170, 57));
		src.setDrawValues(false);
		src.setHighLightColor(Color.BLACK);

		return new LineData(src);
	}

}
