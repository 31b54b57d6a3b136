/*
 * A label and value pair read from JSON, where the optional divider tells getFormattedValue how to
 * scale a numeric value for display.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.util.NumberFormatter2;

public class InfoItem {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("divider")
    private String divider;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns "-" for a null value. It returns the raw string when the value is not a number or
     * there is no divider. A divider of "k" divides by 1000 and "m" by 1,000,000 before
     * NumberFormatter2.formatValue, so "2500000" with "m" formats 2.5. Any other divider formats
     * the number unscaled.
     */
    public String getFormattedValue() {
        if (value == null){
            return "-";
        }

        try {
            Double doubleValue = Double.valueOf(value);

            if (divider == null) {
                return value;
            }

            switch (divider) {
                case "k":
                    return NumberFormatter2.formatValue(doubleValue / 1000);
                case "m":
                    return NumberFormatter2.formatValue(doubleValue / 1000000);
                default:
                    return NumberFormatter2.formatValue(doubleValue);
            }

        } catch (NumberFormatException ex) {
            return value;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }
}
