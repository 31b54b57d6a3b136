/*
 * Looks up each bound view of InvestNewsFragment by id in the inflated layout and writes it into
 * the fragment's package-visible fields, using ButterKnife's required lookups, which raise an
 * error when an id is missing. The type selector also gets a click listener that calls
 * onInvestTypeClick. unbind nulls the same fields and detaches that listener.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Binds the fragment's views and the type click handler. unbind() undoes this exactly once.
 */
public class InvestNewsFragment_ViewBinding<T extends InvestNewsFragment> implements Unbinder {
  protected T target;

  /**
   * The selector view is kept here only so that unbind can remove its click listener.
   */
  private View investTypeView;

  public InvestNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_drop_down_type, "field 'tvInvestType' and method 'onInvestTypeClick'");
    target.tvInvestType = Utils.castView(view, R.id.tv_drop_down_type, "field 'tvInvestType'", PrimaryTextView.class);
    investTypeView = view;
    // ButterKnife's debouncing listener drops a repeat click that follows too quickly, so one tap
    // opens the type dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInvestTypeClick();
      }
    });
    target.newsHeader = Utils.findRequiredViewAsType(source, R.id.news_header, "field 'newsHeader'", PrimaryTextView.class);
    target.emptyDisplay = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoInfoLabel = Utils.findRequiredViewAsType(source, R.id.no_info_label, "field 'tvNoInfoLabel'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvestType = null;
    target.newsHeader = null;
    target.emptyDisplay = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvNoInfoLabel = null;

    investTypeView.setOnClickListener(null);
    investTypeView = null;

    this.target = null;
  }
}
