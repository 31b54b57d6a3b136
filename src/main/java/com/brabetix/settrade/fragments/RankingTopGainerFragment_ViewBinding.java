/*
 * Connects RankingTopGainerFragment to its inflated layout. The constructor finds the recycler,
 * the period radio group, the remark text and the two display containers by id and stores them in
 * the fragment's fields. unbind sets all five fields to null. It can be called only once per
 * binding.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class RankingTopGainerFragment_ViewBinding<T extends RankingTopGainerFragment> implements Unbinder {
  protected T target;

  public RankingTopGainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The fragment code
    // therefore always works with non-null views until unbind is called.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.radioSelection = Utils.findRequiredViewAsType(source, R.id.radio_selection, "field 'radioSelection'", RadioGroup.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", PrimaryTextView.class);
    target.emptyDisplay = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.contentDisplay = Utils.findRequiredViewAsType(source, R.id.content_display, "field 'contentDisplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.radioSelection = null;
    target.tvRemark = null;
    target.emptyDisplay = null;
    target.contentDisplay = null;

    this.target = null;
  }
}
