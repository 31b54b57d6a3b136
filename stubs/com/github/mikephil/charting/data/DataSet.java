/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected String mLabel;

    public DataSet(List<T> values, String label) { mValues = values; mLabel = label; }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override
    public String getLabel() { return mLabel; }

    /**
     * The colors, formatter and text settings are ignored here, while MPAndroidChart keeps them
     * for drawing.
     */
    public void setColor(int color) { }

    public void setColors(List<Integer> colors) { }

    public void setValueFormatter(IValueFormatter f) { }

    public void setDrawValues(boolean enabled) { }

    public void setHighLightColor(int color) { }

    public void setValueTextSize(float size) { }
}
