/*
 * Connects a SETNewsFragment to its inflated layout: the constructor looks up eight views by id
 * and stores each in the matching fragment field, and unbind clears those same fields and drops
 * the target. The constructor must run on the fragment's root view before the fields are used, and
 * unbind may be called only once.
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
import com.brabetix.settrade.views.PrimaryTextView;

public class SETNewsFragment_ViewBinding<T extends SETNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception whose message carries the quoted field name if the id is
   * absent from the view tree or the view has another type, so every id here must exist in the
   * layout.
   */
  public SETNewsFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.dropDownSection = Utils.findRequiredViewAsType(view, R.id.drop_down_section, "field 'dropDownSection'", LinearLayout.class);
    target.newsHeader = Utils.findRequiredViewAsType(view, R.id.news_header, "field 'newsHeader'", PrimaryTextView.class);
    target.emptyDisplay = Utils.findRequiredViewAsType(view, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.linearNewsDetail = Utils.findRequiredViewAsType(view, R.id.linear_news_detail, "field 'linearNewsDetail'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoInfoLabel = Utils.findRequiredViewAsType(view, R.id.no_info_label, "field 'tvNoInfoLabel'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dropDownSection = null;
    target.newsHeader = null;
    target.emptyDisplay = null;
    target.linearNewsDetail = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvNoInfoLabel = null;

    this.target = null;
  }
}
