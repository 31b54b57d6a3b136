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
 * Builds line-chart data for one trading session. Its x axis drops the two intermission gaps and
 * spreads the three trading sessions over the chart width.
 */
public class ChartDataBuilder {

    /**
     * All state is static, so every instance and the static valueAt/inverseAt use the values of
     * the most recently constructed session.
     */
    private static TradingSession model;

    private static long origin;
    private static long endOffset;
    private static long startOffset;
    private static float midpoint;
    private static float breakValue;
    private static long lowOffset;
    private static long highOffset;

    private static float range;
    private static float lowSlope;
    private static float midSlope;
    private static float highSlope;

    /**
     * The three sessions share 96% of the axis width. That leaves 4%, which is two gaps of 0.02
     * (margin) around the middle session.
     */
    private static float scale = 0.96f;
    private static float margin = 0.02f;

    private static float lowSpan;
    private static float midSpan;
    private static float highSpan;
    private static float totalSpan;

    private static float lowRatio;
    private static float midRatio;
    private static float highRatio;

    private static float lowWeight;
    private static float midWeight;
    private static float highWeight;

    private static long maxOffset;

    private static long startValue;
    private static long endValue;
    private static long lowValue;
    private static long highValue;
    private static long minValue;
    private static long maxValue;
    private static float thresholdX;
    private static float thresholdY;

    /**
     * A null session returns early and keeps whatever static state an earlier instance left,
     * including model.
     */
    public ChartDataBuilder(TradingSession tradingSession) {
        if (tradingSession == null)
            return;

        model       = tradingSession;
        // Session 1 runs from start time to the start of intermission 1. Session 2 runs from the
        // end of intermission 1 to the start of intermission 2. Session 3 runs from the end of
        // intermission 2 to the end time.
        startValue  = tradingSession.getStartIntermission1();
        endValue    = tradingSession.getStartIntermission2();
        lowValue    = tradingSession.getEndIntermission1();
        highValue   = tradingSession.getEndIntermission2();
        minValue    = tradingSession.getStartTime();
        maxValue    = tradingSession.getEndTime();

        // Must run after the fields above are assigned, because it reads every one of them.
        initScales();
    }

    // Piecewise-linear mapping of a time offset onto the chart's x axis
    public static float valueAt(float x, long xMin, long xMax) {
        // x is an offset from the session start time. Offsets inside an intermission gap, or past
        // maxOffset, match no branch and return 0.
        if (x <= startOffset)
            return xMin + (x - xMin) * lowSlope;
        else if (x >= lowOffset && x <= midpoint)
            return breakValue - (midpoint - x) * midSlope;
        else if (x >= midpoint && x <= endOffset)
            return breakValue + (x - midpoint) * midSlope;
        else if (x >= highOffset && x <= maxOffset)
            return xMax - (xMax - x) * highSlope;
        else
            return 0;
    }

    // Maps a chart x value back to a time offset
    public static float inverseAt(float y, long xMin, long xMax) {
        // The segment bounds are found by mapping the breakpoints forward, then each branch
        // inverts its slope.
        if (y <= valueAt(startOffset, xMin, xMax - xMin))
            return xMin + (y - xMin) / lowSlope;
        else if (y >= valueAt(lowOffset, xMin, xMax - xMin) && y <= valueAt(midpoint, xMin, xMax - xMin))
            return midpoint - (breakValue - y) / midSlope;
        else if (y >= valueAt(midpoint, xMin, xMax - xMin) && y <= valueAt(endOffset, xMin, xMax - xMin))
            return midpoint + (y - breakValue) / midSlope;
        else if (y >= valueAt(highOffset, xMin, xMax - xMin))
            return xMax - (xMax - y) / highSlope;
        else
            return 0;
    }

    /**
     * The spans cancel, so all three slopes equal 0.96 * range / totalSpan. Example: sessions
     * 0-120, 150-270 and 300-420 give range 420, totalSpan 360, weights 0.32 each, slope 1.12 and
     * breakValue 210. Session 1 then maps to 0..134.4, session 2 to 142.8..277.2 and session 3 to
     * 285.6..420, with 8.4-wide gaps between them.
     */
    private void initScales() {
        range       = maxValue - minValue;
        lowSpan     = startValue - minValue;
        midSpan     = endValue - lowValue;
        highSpan    = maxValue - highValue;
        totalSpan   = lowSpan + midSpan + highSpan;

        // A zero-length session makes both its weight and its ratio 0, so that slope becomes NaN.
        lowRatio    = lowSpan / range;
        midRatio    = midSpan / range;
        highRatio   = highSpan / range;

        lowWeight   = lowSpan / totalSpan * scale;
        midWeight   = midSpan / totalSpan * scale;
        highWeight  = highSpan / totalSpan * scale;

        lowSlope    = lowWeight / lowRatio;
        midSlope    = midWeight / midRatio;
        highSlope   = highWeight / highRatio;

        origin      = 0;
        maxOffset   = maxValue - minValue;
        startOffset = startValue - minValue;
        lowOffset   = lowValue - minValue;
        endOffset   = endValue - minValue;
        highOffset  = highValue - minValue;
        // The sum is divided as longs before it becomes a float, so an odd sum truncates. For
        // example, 150 + 271 gives 210.
        midpoint    = (lowOffset + endOffset) / 2;

        // This places the centre of the middle session after session 1's share of the width plus
        // one margin.
        breakValue = origin + (lowWeight + margin + midWeight / 2) * (maxOffset - origin);
    }

    /**
     * Each session goes into its own data set, so no line is drawn across an intermission.
     */
    public LineData buildChartData() {

        List<Entry> entries1 = new ArrayList<Entry>();
        List<Entry> entries2 = new ArrayList<Entry>();
        List<Entry> entries3 = new ArrayList<Entry>();

        // With no quotations, a single point at the session start time and prior price is
        // returned, so the chart is not left empty.
        if (model.getQuotations().length == 0) {
            entries1.add(new Entry(model.getStartTime(), model.getPrior()));

            LineDataSet dataSet1 = new LineDataSet(entries1, "");
            dataSet1.setDrawCircles(false);
            dataSet1.setColor(Color.rgb(59, 170, 57));
            dataSet1.setDrawValues(false);
            dataSet1.setHighLightColor(Color.BLACK);

            return new LineData(dataSet1);
        }

        for (QuotationPoint p : model.getQuotations()) {
            // Times are shifted to offsets from the start and mapped over the full range, from 0
            // to maxValue - minValue.
            float adaptTime = valueAt(p.getTime() - minValue, 0, maxValue - minValue);

            // The bounds are inclusive. A time exactly on a boundary goes to the first branch that
            // matches, and times inside an intermission are dropped.
            if (p.getTime() <= startValue) {
                entries1.add(new Entry(adaptTime, p.getLast()));
            } else if (p.getTime() >= lowValue && p.getTime() <= thresholdX) {
                entries2.add(new Entry(adaptTime, p.getLast()));
            } else if (p.getTime() >= thresholdX && p.getTime() <= endValue) {
                entries2.add(new Entry(adaptTime, p.getLast()));
            } else if (p.getTime() >= highValue) {
                entries3.add(new Entry(adaptTime, p.getLast()));
            }
        }

        // All three sets share the same styling, so they read as one line.
        LineDataSet dataSet1 = new LineDataSet(entries1, "");
        dataSet1.setDrawCircles(false);
        dataSet1.setColor(Color.rgb(59, 170, 57));
        dataSet1.setDrawValues(false);
        dataSet1.setHighLightColor(Color.BLACK);

        LineDataSet dataSet2 = new LineDataSet(entries2, "");
        dataSet2.setDrawCircles(false);
        dataSet2.setColor(Color.rgb(59, 170, 57));
        dataSet2.setDrawValues(false);
        dataSet2.setHighLightColor(Color.BLACK);

        LineDataSet dataSet3 = new LineDataSet(entries3, "");
        dataSet3.setDrawCircles(false);
        dataSet3.setColor(Color.rgb(59, 170, 57));
        dataSet3.setDrawValues(false);
        dataSet3.setHighLightColor(Color.BLACK);

        List<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(dataSet1);
        sets.add(dataSet2);
        sets.add(dataSet3);

        LineData data = new LineData(sets);

        return data;
    }
}
