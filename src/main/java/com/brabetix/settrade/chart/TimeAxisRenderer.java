/*
 * Places six x-axis labels an hour apart, starting a short lead-in after min, with a three-hour
 * jump between the third and fourth to pass the intermission. Positions go through
 * ChartScale.interpolate against 0..max−min, and limit lines mark the start and end of the first
 * intermission. The first intermission's start offset is published in a static field that
 * TimeOfDayFormatter reads to blank that label.
 */
package com.brabetix.settrade.chart;

import android.content.Context;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.R;
import com.brabetix.settrade.local.ChartScale;
import com.brabetix.settrade.local.ThresholdChartBuilder;
import com.brabetix.settrade.models.TradingSession;

public class TimeAxisRenderer extends XAxisRenderer {
    /**
     * Shared by all instances; the last renderer to compute its axis sets the value every
     * TimeOfDayFormatter sees.
     */
    private static float sessionSpan = 0;

    private TradingSession sessionRange;
    private Context context;

    private String instrumentType;

    public TimeAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Context context, TradingSession tradingTime, String instrumentType) {
        super(viewPortHandler, xAxis, trans);
        this.context = context;
        this.sessionRange = tradingTime;
        this.instrumentType = instrumentType;
    }

    public static float getSessionSpan() {
        return sessionSpan;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min,max);

        // Label positions in milliseconds from the start; the gap between C and D skips the intermission
        float A = min + (instrumentType.equals("STOCK") ? 600_000f : 1_200_000f);
        float B = A + 3_600_000f;
        float C = B + 3_600_000f;
        float D = C + 7_200_000f + 3_600_000f;
        float E = D + 3_600_000f;
        float F = E + 3_600_000f;

        // Both offsets are relative to the session start, matching the 0..max−min range used for
        // mapping.
        long splitPointTime1 = sessionRange.getStartIntermission1() - sessionRange.getStartTime();
        long splitPointTime2 = sessionRange.getEndIntermission1() - sessionRange.getStartTime();



        sessionSpan = splitPointTime1;

        float[] xairs = new float[]{ A, B, C, D, E, F };

        float[] splitPoints = new float[]{splitPointTime1, splitPointTime2};
        // The array only grows, so it is reused when already large enough.
        if (mAxis.mEntries.length < xairs.length) {
            mAxis.mEntries = new float[xairs.length];
        }
        int counter = 0;
        for(float xair : xairs){

            float xPos = ChartScale.interpolate(xair, 0L, (long)(max - min));
            mAxis.mEntries[counter] =xPos;

            counter++;
        }
        mAxis.mEntryCount = xairs.length;
        this.mXAxis.removeAllLimitLines();
        mAxis.setLabelCount(xairs.length - 1);
        for(float spl : splitPoints){
            // Limit lines are mapped with ThresholdChartBuilder.scaleValue rather than
            // ChartScale.interpolate used for the labels.
            float yPos = ThresholdChartBuilder.scaleValue(spl, 0L,(long)(max - min));
            LimitLine ll = new LimitLine(yPos);
            ll.setLineColor(context.getResources().getColor(R.color.graphHighLightColor));
            ll.setLineWidth(0.5f);
            mAxis.addLimitLine(ll);
        }
        // Runs after the entries change so label width and height are measured on the new labels.
        super.computeSize();

    }
}
