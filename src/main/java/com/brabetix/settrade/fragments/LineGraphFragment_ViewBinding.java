/*
 * Resolves the chart view and three colours from the inflated layout and its theme into
 * LineGraphFragment's fields, reporting an error if the chart id is missing. unbind clears only
 * the chart field, because the colours are plain ints. A second unbind throws.
 */
package com.brabetix.settrade.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brabetix.settrade.R;

public class LineGraphFragment_ViewBinding<T extends LineGraphFragment> implements Unbinder {
  protected T target;

  public LineGraphFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'chart'", LineChart.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorGray = Utils.getColor(res, theme, R.color.gray);
    target.colorPrior = Utils.getColor(res, theme, R.color.graphPriorColor);
    target.colorWhite = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chart = null;

    this.target = null;
  }
}
