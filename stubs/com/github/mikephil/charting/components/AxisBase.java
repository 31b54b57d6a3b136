/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[]{};
    public int mEntryCount;
    public float mAxisMaximum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;

    public void setValueFormatter(IAxisValueFormatter f) { }

    /**
     * The minimum and the value formatter are dropped here, unlike MPAndroidChart, which keeps
     * both for scaling and label text.
     */
    public void setAxisMinimum(float min) { }

    public void setAxisMaximum(float max) { mAxisMaximum = max; }

    public void setLabelCount(int count) { mLabelCount = count; }

    public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }

    public int getLabelCount() { return mLabelCount; }

    public boolean isForceLabelsEnabled() { return mForceLabels; }

    public boolean isCenterAxisLabelsEnabled() { return false; }

    public void addLimitLine(LimitLine l) { }

    public void removeAllLimitLines() { }

    public void setGridColor(int color) { }

    public void setAxisLineColor(int color) { }

    public void setDrawLabels(boolean enabled) { }

    public void setDrawGridLines(boolean enabled) { }

    public void setDrawLimitLinesBehindData(boolean enabled) { }
}
