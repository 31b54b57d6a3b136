/*
 * Labels x-axis values with an hour of the day. Each chart value is mapped back through
 * ChartDataBuilder.inverseAt over the span from 0 to maxTime - minTime, and minTime is added to
 * the result.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brabetix.settrade.local.ChartDataBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourAxisFormatter implements IAxisValueFormatter {

    /**
     * "kk" prints hours 01 to 24 rather than 00 to 23, using the device's default time zone and
     * locale.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("kk");
    private long maxTime;
    private long minTime;

    public HourAxisFormatter(long minTime, long maxTime) {
        this.maxTime = maxTime;
        this.minTime = minTime;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long timeSecondsFromOrigin = (long) ChartDataBuilder.inverseAt(value, 0, maxTime - minTime) + minTime;
        return hourFormat.format(new Date(timeSecondsFromOrigin));
    }
}
