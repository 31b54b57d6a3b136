/*
 * Connects a BarChartFragment to its inflated layout. The constructor finds the chart by id,
 * failing if it is missing or of another type, and resolves the gray and white colors against the
 * context's theme. unbind releases the chart and the target.
 */
package com.brabetix.settrade.fragments.graphs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.brabetix.settrade.R;

public class BarChartFragment_ViewBinding<T extends BarChartFragment> implements Unbinder {
  protected T target;

  public BarChartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorGray = Utils.getColor(res, theme, R.color.gray);
    target.colorWhite = Utils.getColor(res, theme, R.color.white);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view reference is cleared; the color fields are plain ints.
    target.chart = null;

    this.target = null;
  }
}
