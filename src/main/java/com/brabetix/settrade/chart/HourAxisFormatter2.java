/*
 * Turns x values into two-digit hour labels by snapping each to the end of its hourly slot through
 * SlotXAxisRenderer.snapToSlot and adding offset. The slot table is static, so labels follow
 * whichever SlotXAxisRenderer last computed its axis.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourAxisFormatter2  implements IAxisValueFormatter  {
    private static final String CLASS_NAME = "com.brabetix.settrade.g.l";
    /**
     * The "kk" pattern counts hours 1 to 24, so midnight prints as 24, in the default time zone.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("kk");
    private long offset, rangeEnd;
    public HourAxisFormatter2(long offset, long rangeEnd){
        this.offset = offset;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Values outside every slot snap to 0, so their label shows the hour of offset alone.
        long hourVal = SlotXAxisRenderer.snapToSlot(value);

        return hourFormat.format(new Date(hourVal + this.offset));
    }
}
