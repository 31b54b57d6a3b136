/*
 * Connects MarketTfexFragment's six view fields to views in the inflated layout, and disconnects
 * them later. The constructor looks up each id in source with findRequiredViewAsType, which fails
 * if a view is missing or has the wrong type. unbind sets every field to null and then drops the
 * target.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class MarketTfexFragment_ViewBinding<T extends MarketTfexFragment> implements Unbinder {
  protected T target;

  public MarketTfexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerDealing = Utils.findRequiredViewAsType(source, R.id.recycler_dealing, "field 'recyclerDealing'", RecyclerView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDateTime'", PrimaryTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", PrimaryTextView.class);
    target.recyclerSummaryMarket = Utils.findRequiredViewAsType(source, R.id.recycler_summary_market, "field 'recyclerSummaryMarket'", RecyclerView.class);
    target.marketOi = Utils.findRequiredViewAsType(source, R.id.market_oi, "field 'marketOi'", PrimaryTextView.class);
    target.marketVolume = Utils.findRequiredViewAsType(source, R.id.market_volume, "field 'marketVolume'", PrimaryTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerDealing = null;
    target.tvDateTime = null;
    target.tvDate = null;
    target.recyclerSummaryMarket = null;
    target.marketOi = null;
    target.marketVolume = null;

    this.target = null;
  }
}
