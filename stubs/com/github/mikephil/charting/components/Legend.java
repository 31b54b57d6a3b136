/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public void setWordWrapEnabled(boolean enabled) { }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { }

    public void setDrawInside(boolean value) { }

    public void setXEntrySpace(float space) { }

    public void setYEntrySpace(float space) { }
}
