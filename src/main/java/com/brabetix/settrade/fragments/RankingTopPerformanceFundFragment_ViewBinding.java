/*
 * Connects the three view fields of RankingTopPerformanceFundFragment to views found by id in the
 * inflated layout, and clears them again on unbind. findRequiredViewAsType fails when an id is
 * missing or the view has another type, and its message names the field.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class RankingTopPerformanceFundFragment_ViewBinding<T extends RankingTopPerformanceFundFragment> implements Unbinder {
  protected T target;

  public RankingTopPerformanceFundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.radioSelection = Utils.findRequiredViewAsType(source, R.id.radio_selection, "field 'radioSelection'", RadioGroup.class);
    target.emptyDisplay = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.radioSelection = null;
    target.emptyDisplay = null;

    this.target = null;
  }
}
