/*
 * Finds the RankingFragment's refresh container, the two menu groups and their labels in an
 * inflated layout, and stores them in the fragment. unbind nulls those fields and then the
 * fragment reference.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class RankingFragment_ViewBinding<T extends RankingFragment> implements Unbinder {
  protected T target;

  public RankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or mismatched view class throws here, when the fragment binds its view.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.groupRankingType = Utils.findRequiredViewAsType(source, R.id.group_ranking_type, "field 'groupRankingType'", LinearLayout.class);
    target.groupMarketType = Utils.findRequiredViewAsType(source, R.id.group_market_type, "field 'groupMarketType'", LinearLayout.class);
    target.tvMarketType = Utils.findRequiredViewAsType(source, R.id.tv_market_type, "field 'tvMarketType'", PrimaryTextView.class);
    target.tvRankingType = Utils.findRequiredViewAsType(source, R.id.tv_ranking_type, "field 'tvRankingType'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.groupRankingType = null;
    target.groupMarketType = null;
    target.tvMarketType = null;
    target.tvRankingType = null;

    this.target = null;
  }
}
