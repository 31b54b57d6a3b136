/*
 * Lays out eight x-axis entries one hour apart, the first half an hour after the axis minimum, and
 * keeps them in a static array that snapToSlot reads. Because that array is shared by all
 * instances, the latest computeAxisValues call decides how every formatter using snapToSlot labels
 * values. Constructing a renderer resets the array to zeros, so snapToSlot then returns 0 until
 * the axis is computed.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;

public class SlotXAxisRenderer extends XAxisRenderer {
    /**
     * Static so the static snapToSlot can read it without an instance.
     */
    private static float[] slotTimes;

    private SimpleDateFormat hourFormat = new SimpleDateFormat("kk");

    public SlotXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);

        slotTimes = new float[8];
    }

    // Maps a value to the end of the hourly slot that contains it, or 0 if it lies outside all slots
    public static long snapToSlot(float xValue) {
        float targetValue = 0;
        // Boundaries are tested in order, so a value equal to a slot time returns that slot
        // itself; e.g. with min 0 the slots are 1_800_000, 5_400_000, ..., and 4_000_000 maps to
        // 5_400_000.
        if(xValue >= slotTimes[0] - 3_600_000 && xValue <= slotTimes[0]){
            targetValue = slotTimes[0];
        }else if(xValue >= slotTimes[0] && xValue <= slotTimes[1]){
            targetValue = slotTimes[1];
        }else if(xValue >= slotTimes[1] && xValue <= slotTimes[2]){
            targetValue = slotTimes[2];
        }else if(xValue >= slotTimes[2] && xValue <= slotTimes[3]){
            targetValue = slotTimes[3];
        }else if(xValue >= slotTimes[3] && xValue <= slotTimes[4]){
            targetValue = slotTimes[4];
        }else if(xValue >= slotTimes[4] && xValue <= slotTimes[5]){
            targetValue = slotTimes[5];
        }else if(xValue >= slotTimes[5] && xValue <= slotTimes[6]){
            targetValue = slotTimes[6];
        }else if(xValue >= slotTimes[6] && xValue <= slotTimes[7]){
            targetValue = slotTimes[7];
        }

        return (long)targetValue;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);

        // With min 0 the entries are 1_800_000, 5_400_000, and so on up to 26_999_999-scale values
        // eight hours out.
        float slotA = min + 1_800_000f;


        // A fresh array each call, sized to the eight slots, so no stale entries remain.
        mAxis.mEntries = new float[slotTimes.length];

        for(int i = 0; i < slotTimes.length; i++){
            slotTimes[i] = slotA+ 3_600_000f*i;
        }

        int counter = 0;
        for(float slote : slotTimes){

            mAxis.mEntries[counter] = slote;

            counter++;
        }

        // This axis style draws no limit lines, so any left by another renderer on the same axis
        // are removed.
        this.mXAxis.removeAllLimitLines();
        mAxis.setLabelCount(slotTimes.length);
        mAxis.mEntryCount = slotTimes.length;

        super.computeSize();
    }


}
