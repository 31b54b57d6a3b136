/*
 * Builds chart data for a session with one intermission, dropping points inside it and rescaling x
 * so the parts before and after it each take 48% of the axis, drawn as two line data sets. All
 * ranges live in static fields set by the constructor, so scaleValue and every builder use the
 * session constructed last.
 */
package com.brabetix.settrade.local;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brabetix.settrade.models.QuotationPoint;
import com.brabetix.settrade.models.TradingSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds line chart data in two data sets, leaving out the intermission between them.
 */

public class ThresholdChartBuilder {

	/**
	 * Set by computeRanges from the latest constructor call and read by scaleValue.
	 */
	private static float totalDuration;
	private static float afterDuration;
	private static float beforeDuration;
	private static float beforeRatio;
	private static float afterRatio;
	private static float beforeScale;
	private static float afterScale;

	/**
	 * value and the bounds are offsets from the session start. Example: session 0 to 1000 with
	 * intermission 400 to 600 gives both scales 0.48 / 0.4 = 1.2; value 200 maps to 240, 400 to
	 * 480, 600 to 1000 − 400 × 1.2 = 520, so the gap shrinks to 480–520.
	 */
	public static float scaleValue(float value, Long startTime, Long endTime) {
		if (value <= scaledThresholdMin.longValue())
			return startTime + (value - startTime) * beforeScale;

		else if (value >= scaledThresholdMax.longValue())
			return endTime - (endTime - value) * afterScale;
		else
			return sessionStart.longValue();

	}


	private static Long inputMin = Long.valueOf(0);
	private static Long inputMax = Long.valueOf(0);
	private static Long thresholdMin = Long.valueOf(0);
	private static Long thresholdMax = Long.valueOf(0);
	private static Long sessionStart = Long.valueOf(0);
	private static Long sessionEnd = Long.valueOf(0);
	private static Long scaledThresholdMin = Long.valueOf(0);
	private static Long scaledThresholdMax = Long.valueOf(0);
	private TradingSession session;


	private static float scaleRatio = 0.48f;

	public ThresholdChartBuilder(TradingSession session) {
		this.session = session;
		sessionStart = session.getStartTime();
		sessionEnd = session.getEndTime();
		thresholdMin = session.getStartIntermission1();
		thresholdMax = session.getEndIntermission1();

		computeRanges();
	}

	/**
	 * Each ratio is the share of the session before or after the intermission; each scale
	 * stretches its part to 0.48 of the session length.
	 */
	private void computeRanges() {
		totalDuration = sessionEnd - sessionStart;
		beforeDuration = thresholdMin - sessionStart;
		afterDuration = sessionEnd - thresholdMax;
		beforeRatio = beforeDuration / totalDuration;
		afterRatio = afterDuration / totalDuration;

		beforeScale = scaleRatio / beforeRatio;
		afterScale = scaleRatio / afterRatio;

		// offsets from the session start
		inputMin = sessionStart - sessionStart;
		inputMax = sessionEnd - sessionStart;

		scaledThresholdMin = thresholdMin - sessionStart;
		scaledThresholdMax = thresholdMax - sessionStart;

	}

	public LineData buildLineData() {
		List<Entry> entries = new ArrayList<>();
		List<Entry> entries2 = new ArrayList<>();

		// With no quotations a single point at the session's start time and prior value is
		// returned as one data set instead of two.
		if (this.session.getQuotations().length == 0) {
			entries.add(new Entry(this.session.getStartTime(), this.session.getPrior()));

			LineDataSet src = new LineDataSet(entries, "");
			src.setDrawCircles(false);
			src.setColor(Color.rgb(59, 170, 57));
			src.setDrawValues(false);
			src.setHighLightColor(Color.BLACK);

			return new LineData(src);
		} else {
			for (QuotationPoint quotationPoint : this.session.getQuotations()) {

				// Points strictly inside the intermission are skipped; a point exactly on a bound
				// is kept and goes to the set on its side.
				if (thresholdMin < quotationPoint.getTime() && quotationPoint.getTime() < thresholdMax)
					continue;

				// scaleValue is given offsets from the session start, matching the offsets
				// computeRanges stored.
				float x = scaleValue(quotationPoint.getTime() - sessionStart.longValue(), Long.valueOf(0), Long.valueOf(sessionEnd - sessionStart));

				//check point between threshold
				if (quotationPoint.getTime() <= thresholdMin)
					entries.add(new Entry(x, quotationPoint.getLast()));
				else if (quotationPoint.getTime() >= thresholdMax)
					entries2.add(new Entry(x, quotationPoint.getLast()));
			}
		}

		//dataset1
		LineDataSet src = new LineDataSet(entries, "");
		src.setDrawCircles(false);
		src.setColor(Color.rgb(59, 170, 57));
		src.setDrawValues(false);
		src.setHighLightColor(Color.BLACK);

		//dataset2
		LineDataSet src2 = new LineDataSet(entries2, "");
		src2.setDrawCircles(false);
		src2.setColor(Color.rgb(59, 170, 57));
		src2.setDrawValues(false);
		src2.setHighLightColor(Color.BLACK);

		//combine dataset
		List<ILineDataSet> dataSets = new ArrayList<>();
		// Keeping the two parts in separate sets stops a line from being drawn across the
		// intermission.
		dataSets.add(src);
		dataSets.add(src2);

		return new LineData(dataSets);
	}

}
