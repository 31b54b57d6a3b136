/*
 * Connects PieGraphFragment's chart field to its view for ButterKnife. The constructor finds
 * R.id.pieChart in the inflated view and fails if it is missing or not a PieChart. unbind clears
 * the field and the target, and may run only once.
 */
package com.brabetix.settrade.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.brabetix.settrade.R;

public class PieGraphFragment_ViewBinding<T extends PieGraphFragment> implements Unbinder {
  protected T target;

  public PieGraphFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pieChart = null;

    this.target = null;
  }
}
