/*
 * Holds one alert condition as a name, an AlertType and a string value, set through the setters or
 * filled by Gson from the keys "name", "type" and "value".
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class AlertRule {

    /**
     * Each constant stores an int code from 0 to 15 in declaration order, but the enum offers no
     * getter for it. Gson reads and writes these constants by name by default, so renaming a
     * constant changes the JSON it accepts.
     */
    public enum AlertType {
        PRIOR (0),
        HIGH (1),
        AVERAGE (2),
        VOLUME (3),
        BEST_BID (4),
        CEILING (5),
        OPEN (6),
        LOW (7),
        NONE (8),
        VALUE_K (9),
        BEST_OFFER  (10),
        FLOOR(11),
        PSettlement(12),
        Settlement (13),
        OI (14),
        TOTAL (15);
        private int code;
        private AlertType(int code) { this.code = code; }

    }

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private AlertType type;
    @SerializedName("value")
    private String value;

    public String getName () {
        return this.name;
    }

    public void setType (AlertType type) {
        this.type = type;
    }

    public void setName (String name) {
        this.name = name;
    }
    public AlertType getType () { return type; }
    public void setValue (String value) {
        this.value = value;
    }
    public String getValue () { return this.value; }
}
