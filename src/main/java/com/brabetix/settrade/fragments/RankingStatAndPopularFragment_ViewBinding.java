/*
 * Connects RankingStatAndPopularFragment to its inflated layout. The constructor finds four views
 * by id and stores them in the fragment's fields. unbind sets those fields to null again. A
 * binding can be unbound only once.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class RankingStatAndPopularFragment_ViewBinding<T extends RankingStatAndPopularFragment> implements Unbinder {
  protected T target;

  public RankingStatAndPopularFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain all four views.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", PrimaryTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emptyDisplay = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.contentDisplay = Utils.findRequiredViewAsType(source, R.id.content_display, "field 'contentDisplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemark = null;
    target.recyclerview = null;
    target.emptyDisplay = null;
    target.contentDisplay = null;

    this.target = null;
  }
}
