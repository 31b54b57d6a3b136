/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public void setSliceSpace(float spaceDp) { }

    public void setValueLinePart1Length(float length) { }

    public void setValueLinePart1OffsetPercentage(float percent) { }

    public void setXValuePosition(ValuePosition pos) { }

    public void setYValuePosition(ValuePosition pos) { }
}
