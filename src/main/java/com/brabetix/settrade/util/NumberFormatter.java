/*
 * Formats numbers for display with grouped thousands and fixed decimals, mainly percentage changes
 * with an optional plus sign.
 */
package com.brabetix.settrade.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    private static DecimalFormat preciseFormat = new DecimalFormat("#,##0.0000");
    private static DecimalFormat rateFormat = new DecimalFormat("0.0000");
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("#,##0.00");

    public static Boolean isPositive(double value) {
        return value > 0;
    }

    public static String formatPrecise(Double value) {
        // Unlike formatChange there is no null check; the value is printed with four decimals, so
        // 1234.5 becomes "1,234.5000".
        return preciseFormat.format(value);
    }

    /**
     * Null gives "-". Otherwise 1.234 signed gives "+1.23 %" and -0.5 gives "-0.50 %", while zero
     * gets no plus because isPositive needs a value above 0.
     */
    public static String formatChange(Double value, Boolean isSigned) {
        String format = null;

        if (value == null) {
            format = "-";
            return format;
        }

        if(isPositive(value) && isSigned)
            format = "+";
        else
            format = "";

        format += twoDecimalFormat.format(value);
        format += " %";

        return format;
    }

    public static String formatSignedChange(Double value) {
        return formatChange(value, true);
    }
}
