/*
 * Places x-axis labels on whole hours inside the three trading periods of a session: from the
 * start to the first intermission, between the two intermissions, and from the second intermission
 * to the end. Each hour is kept as milliseconds from the session start and mapped through
 * ChartDataBuilder.valueAt against 0..max−min. Limit lines mark the four intermission boundaries.
 * The superclass values are computed first and then overwritten, and computeSize runs last so
 * label size matches the new entries.
 */
package com.brabetix.settrade.chart;

import android.content.Context;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brabetix.settrade.R;
import com.brabetix.settrade.local.ChartDataBuilder;
import com.brabetix.settrade.models.TradingSession;

import java.util.ArrayList;
import java.util.List;

public class HourlyXAxisRenderer extends XAxisRenderer {
    private TradingSession sessionRange;
    private Context context;

    public HourlyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Context context, TradingSession tradingTime) {
        super(viewPortHandler, xAxis, trans);
        this.context = context;
        this.sessionRange = tradingTime;
    }

    // Rounds up to the next multiple of unit (always moves forward, even when already aligned)
    private long alignUp(long time, long unit){

        // Alignment is to multiples of an hour counted from the epoch, so e.g. 7_200_000 gives
        // remainder 0 and returns 10_800_000.
        long hour = unit;
        long remainer = time % hour;
        long stretch = hour - remainer;

        return time + stretch;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);

        long sessionStart = sessionRange.getStartTime(),  sessionEnd = sessionRange.getEndTime(),
            session1Start = sessionRange.getStartIntermission1(),
            session1End = sessionRange.getEndIntermission1(),
            session2Start = sessionRange.getStartIntermission2(),
            session2End = sessionRange.getEndIntermission2();
        long
            plotStart1 = alignUp(sessionStart, 3_600_000),
            plotStart2 = alignUp(session1End, 3_600_000),
            plotStart3 = alignUp(session2End, 3_600_000);

        List<Long> points = new ArrayList<>();

        // Each loop includes an hour that lands exactly on the period's closing boundary; hours
        // falling inside an intermission are never produced.
        while(plotStart1 <= session1Start){
            points.add(plotStart1 - sessionStart);
            plotStart1 += 3_600_000;
        }

        while(plotStart2 <= session2Start){
            points.add(plotStart2 - sessionStart);
            plotStart2 += 3_600_000;
        }

        while(plotStart3 <= sessionEnd){
            points.add(plotStart3 - sessionStart);
            plotStart3 += 3_600_000;
        }

        float[] splitPoints = new float[]{ session1Start - sessionStart, session1End - sessionStart, session2Start - sessionStart, session2End - sessionStart};

        // The array only grows, so stale values may remain past points.size(); mEntryCount below
        // limits how many are used.
        if(mAxis.mEntries.length < points.size()){
            mAxis.mEntries = new float[points.size()];
        }
        int counter = 0;
        for(int i = 0; i < points.size(); i++){
            float xVal = points.get(i);

            float xPos = ChartDataBuilder.valueAt(xVal, 0L, (long)(max-min));
            mAxis.mEntries[counter] = xPos;
            counter++;
        }

        // Clearing first stops limit lines piling up each time the axis is recomputed.
        mXAxis.removeAllLimitLines();
        for(float spl : splitPoints) {
            float yPos = ChartDataBuilder.valueAt(spl, 0L, (long) (max - min));
            LimitLine ll = new LimitLine(yPos);
            ll.setLineColor(context.getResources().getColor(R.color.graphHighLightColor));
            ll.setLineWidth(0.5f);
            mAxis.addLimitLine(ll);
        }
        mAxis.setLabelCount(mAxis.mEntries.length);
        // Set after setLabelCount so the drawn entry count equals the number of hour points rather
        // than the array length.
        mAxis.mEntryCount = points.size();
        super.computeSize();
    }

}
