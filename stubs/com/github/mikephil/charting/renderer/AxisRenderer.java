/* Stand-in for MPAndroidChart 3.0.x (not served here): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected Transformer mTrans;
    protected AxisBase mAxis;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mTrans = trans;
        mAxis = axis;
    }

    public Transformer getTransformer() { return mTrans; }

    /** Plain version: getLabelCount() entries evenly spaced from min to max. */
    protected void computeAxisValues(float min, float max) {
        int n = mAxis.getLabelCount();
        float step = n > 1 ? (max - min) / (n - 1) : 0f;
        if (mAxis.mEntries.length < n) {
            mAxis.mEntries = new float[n];
        }
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = min + step * i;
        }
        mAxis.mEntryCount = n;
    }
}
