/*
 * Replaces the chart library's y-axis label computation with one that always steps by half of max,
 * so a range starting at zero gets labels at 0, max/2 and max. It also overwrites the axis maximum
 * with max on every call. When forced labels are enabled, only the maximum is set and the existing
 * entries are kept.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CenteredYAxisRenderer extends YAxisRenderer {
    public CenteredYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans){
        super(viewPortHandler, yAxis, trans);

    }

    @Override
    protected void computeAxisValues(float min, float max) {
        this.mAxis.mAxisMaximum = max;

        if(!this.mAxis.isForceLabelsEnabled()) {
            // Starts at one when labels are centered, because first is moved back one interval
            // below and that extra label is not counted by the loop.
            int entryCount = this.mAxis.isCenterAxisLabelsEnabled()?1:0;
            // Fixed interval of half the maximum, giving labels at 0, max/2 and max
            double interval = max / 2f;
            double first = interval == 0.0D?0.0D:Math.ceil((double)min / interval) * interval;
            // nextUp nudges last just above the top multiple so float rounding cannot drop it;
            // e.g. min 0, max 100 gives interval 50, first 0, last just over 100, so the loop
            // counts 0, 50, 100.
            double last = interval == 0.0D?0.0D:Utils.nextUp(Math.floor((double)max / interval) * interval);
            if(this.mAxis.isCenterAxisLabelsEnabled()) {
                first -= interval;
            }
            // A zero max gives a zero interval, which would never advance the loop, so no values
            // are counted.
            if(interval != 0.0D){
                for(double value = first; value <= last; value += interval) {
                    ++entryCount;
                }
            }
            this.mAxis.mEntryCount = entryCount;
            if(this.mAxis.mEntries.length < entryCount) {
                this.mAxis.mEntries = new float[entryCount];
            }

            for(int i = 0; i < entryCount; ++i) {
                if(first == 0.0D){
                    // Since -0.0 == 0.0 in Java, this turns a negative zero into plain zero before
                    // it is stored as a label.
                    first = 0.0D;
                }

                this.mAxis.mEntries[i] = (float)first;
                first += interval;
            }

        }

    }



}
