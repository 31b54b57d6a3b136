/*
 * Wires the seven view fields of ResearchNewsFragment to views in its layout by id, and attaches a
 * click listener to the dropdown label that calls onClickDropDown. The dropdown view is also kept
 * in a field of its own, so unbind can detach that listener after the fragment's fields are
 * cleared. Each findRequired call throws when the id is missing or the view has another type, and
 * its message names the field.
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

public class ResearchNewsFragment_ViewBinding<T extends ResearchNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately because target.tvDropDownType is nulled in unbind while the listener still has
   * to be removed.
   */
  private View dropDownTypeView;

  public ResearchNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.newsHeader = Utils.findRequiredViewAsType(source, R.id.news_header, "field 'newsHeader'", PrimaryTextView.class);
    View view;
    // One lookup serves both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_drop_down_type, "field 'tvDropDownType' and method 'onClickDropDown'");
    target.tvDropDownType = Utils.castView(view, R.id.tv_drop_down_type, "field 'tvDropDownType'", PrimaryTextView.class);
    dropDownTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDropDown();
      }
    });
    target.emptyDisplay = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoInfoLabel = Utils.findRequiredViewAsType(source, R.id.no_info_label, "field 'tvNoInfoLabel'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsHeader = null;
    target.tvDropDownType = null;
    target.emptyDisplay = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvNoInfoLabel = null;

    // Removing the listener stops the view from calling into the fragment after unbinding.
    dropDownTypeView.setOnClickListener(null);
    dropDownTypeView = null;

    this.target = null;
  }
}
