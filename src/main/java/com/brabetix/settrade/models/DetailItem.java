package com.brabetix.settrade.models;

/**
 * A label and its text value for one row of a fund screen.
 */
public class DetailItem {
    private String label;
    private String value;

    public DetailItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
