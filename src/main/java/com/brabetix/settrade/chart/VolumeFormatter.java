/*
 * Formats volume axis labels: non-positive values get no label, values under a million print in
 * full only for the LESSER_ONE_MILLION range, and everything else is shown in whole millions with
 * an "M" suffix.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brabetix.settrade.presenters.chart.BarChartPresenter;

import java.text.DecimalFormat;

public class VolumeFormatter implements IAxisValueFormatter {
    private BarChartPresenter.ValueRange volumeUnit;
    private DecimalFormat numberFormat;

    public VolumeFormatter(BarChartPresenter.ValueRange volumeUnit){
        this.volumeUnit = volumeUnit;
        this.numberFormat = new DecimalFormat("#,##0");
    }

    /**
     * Returns one million in both branches, so every scaled label is in millions.
     */
    private int unitDivisor(float value){
        if (value >= 1_000_000)
            return 1_000_000;
        return 1_000_000;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if(value <= 0)
            return "";

        if(value < 1_000_000){
            if(volumeUnit == BarChartPresenter.ValueRange.LESSER_ONE_MILLION)
                return numberFormat.format(value);
        }
        // Integer division truncates: 2_500_000 gives "2M", and 500_000 under another range gives
        // "0M"; values beyond Integer.MAX_VALUE clamp in Math.round to 2147M.
        int val = Math.round(value) / unitDivisor(value);

        return numberFormat.format(val) + "M";

    }
}
