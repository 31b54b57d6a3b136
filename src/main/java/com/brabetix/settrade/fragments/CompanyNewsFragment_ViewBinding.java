/*
 * Looks up seven views of a CompanyNewsFragment layout by ID, checks each against its class and
 * stores it in the matching fragment field. unbind nulls the same seven fields and drops the
 * target. No click listeners are set here, so there is nothing to detach. A missing ID or a wrong
 * class makes the constructor throw with the quoted field name in the message.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;

public class CompanyNewsFragment_ViewBinding<T extends CompanyNewsFragment> implements Unbinder {
  protected T target;

  public CompanyNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ExtendedEditText.class);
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
    // The target is null only after an earlier unbind, so a second call throws here rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchField = null;
    target.newsHeader = null;
    target.emptyDisplay = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvNoInfoLabel = null;

    this.target = null;
  }
}
