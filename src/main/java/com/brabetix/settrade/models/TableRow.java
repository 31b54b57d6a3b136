/*
 * One row of a display table, holding a label, up to four preformatted value strings and a
 * RowStyle. The numeric constructors format their numbers through NumberFormatter2, while the
 * string constructors store text exactly as given.
 */
package com.brabetix.settrade.models;

import com.brabetix.settrade.util.NumberFormatter2;

public class TableRow {

    private String label;
    private String value1;
    private String value2;
    private String value3;
    private String value4;

    /**
     * Stays NORMAL unless a constructor sets it. The no-arg constructor keeps this default and
     * leaves all values null.
     */
    private RowStyle style = RowStyle.NORMAL;


    public TableRow() {
    }

    public TableRow(String label, String value1, String value2, String value3, RowStyle style) {
        // Delegates with a null fourth value.
        this(label, value1, value2, value3, null, style);
    }

    public TableRow(String label, String value1, String value2, String value3, String value4, RowStyle style) {
        this.label = label;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.style = style;
    }

    public TableRow(String label, double value1, double value2, RowStyle style) {
        // This two-value form pads value3 and value4 with 0, so those columns hold a formatted
        // zero rather than null.
        this(label, value1, value2, 0, 0, style);
    }

    public TableRow(String label, double value1, double value2, double value3, double value4, RowStyle style) {
        this.label = label;

        // Only DECIMAL selects formatValue. HEADER, HIGH_LIGHT, NORMAL and START_OF_LIST all go
        // through formatWhole.
        if (style == RowStyle.DECIMAL) {
            this.value1 = NumberFormatter2.formatValue(value1);
            this.value2 = NumberFormatter2.formatValue(value2);
            this.value3 = NumberFormatter2.formatValue(value3);
            this.value4 = NumberFormatter2.formatValue(value4);
        } else {
            this.value1 = NumberFormatter2.formatWhole(value1);
            this.value2 = NumberFormatter2.formatWhole(value2);
            this.value3 = NumberFormatter2.formatWhole(value3);
            this.value4 = NumberFormatter2.formatWhole(value4);
        }

        this.style = style;
    }


    // Getters
    public String getLabel() {
        return label;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public RowStyle getStyle() {
        return style;
    }


    public enum RowStyle {
        HIGH_LIGHT, HEADER, NORMAL, DECIMAL, START_OF_LIST
    }
}
