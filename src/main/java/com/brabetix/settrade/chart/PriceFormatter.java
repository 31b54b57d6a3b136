/*
 * Formats axis values with grouping and exactly two decimals, e.g. 1234.5 becomes "1,234.50" under
 * the default locale's separators.
 */
package com.brabetix.settrade.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class PriceFormatter implements IAxisValueFormatter {
    DecimalFormat priceFormat = new DecimalFormat("#,##0.00");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return priceFormat.format(value);
    }
}
