package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Binds the fragment's views and the type click handler. a() undoes this exactly once.
 */
public class InvestNewsFragment_ViewBinding<T extends InvestNewsFragment> implements Unbinder {
  protected T target;

  private View investTypeView;

  public InvestNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click handler. It is kept in investTypeView so that
    // unbinding can detach the listener.
    view = butterknife.a.b_2.a(source, R.id.tv_drop_down_type, "field 'tvInvestType' and method 'onInvestTypeClick'");
    target.tvInvestType = butterknife.a.b_2.b(view, R.id.tv_drop_down_type, "field 'tvInvestType'", PrimaryTextView.class);
    investTypeView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onInvestTypeClick();
      }
    });
    target.newsHeader = butterknife.a.b_2.a(source, R.id.news_header, "field 'newsHeader'", PrimaryTextView.class);
    target.emptyDisplay = butterknife.a.b_2.a(source, R.id.empty_display, "field 'emptyDisplay'", LinearLayout.class);
    target.recyclerView = butterknife.a.b_2.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = butterknife.a.b_2.a(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = butterknife.a.b_2.a(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoInfoLabel = butterknife.a.b_2.a(source, R.id.no_info_label, "field 'tvNoInfoLabel'", PrimaryTextView.class);
  }

  @Override
  public void a() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvestType = null;
    target.newsHeader = null;
    target.emptyDisplay = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvNoInfoLabel = null;

    // Detaching the listener drops the view's reference back to the fragment.
    investTypeView.setOnClickListener(null);
    investTypeView = null;

    this.target = null;
  }
}
