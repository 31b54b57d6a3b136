/*
 * Converts an axis value back to an absolute time by applying ChartScale.interpolateInverse over
 * the range length and adding rangeStart, then prints it as hour and minute with hours 1 to 24. It
 * depends on TimeAxisRenderer for the static intermission offset.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brabetix.settrade.local.ChartScale;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeOfDayFormatter implements IAxisValueFormatter {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm");
    private long rangeStart, rangeEnd;

    public TimeOfDayFormatter(long rangeStart, long rangeEnd){
        this.rangeEnd = rangeEnd;
        this.rangeStart = rangeStart;

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long rawValue = (long)ChartScale.interpolateInverse(value, 0L, rangeEnd - rangeStart);
        long timeAbs = rangeStart + rawValue;

        // No label at the start of the intermission
        if(rangeStart + (long)TimeAxisRenderer.getSessionSpan() == timeAbs){
            return "";
        }
        return timeFormat.format(new Date(timeAbs));
    }
}
