/*
 * Connects a QuoteHistoricalFragment to its inflated layout. Each required view is found by id in
 * source and stored in the matching target field. Two views get debounced click listeners that
 * call onSwitchHeaderClick and onViewMoreTradingDetailClick. unbind reverses this by nulling the
 * fields, detaching both listeners and clearing target, and a second call throws
 * IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class QuoteHistoricalFragment_ViewBinding<T extends QuoteHistoricalFragment> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept here so unbind can detach their listeners; the trading-details
   * button has no field in the target, so this is its only reference.
   */
  private View switchHeaderView;
  private View viewMoreTradingDetailsView;

  public QuoteHistoricalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.lineChartHeaderLabel = Utils.findRequiredViewAsType(source, R.id.line_chart_header_label, "field 'lineChartHeaderLabel'", PrimaryTextView.class);
    target.barChartHeaderLabel = Utils.findRequiredViewAsType(source, R.id.bar_chart_header_label, "field 'barChartHeaderLabel'", PrimaryTextView.class);
    target.tableHeaderLabel = Utils.findRequiredViewAsType(source, R.id.table_header_label, "field 'tableHeaderLabel'", PrimaryTextView.class);
    target.tableLabel1 = Utils.findRequiredViewAsType(source, R.id.table_label_1, "field 'tableLabel1'", PrimaryTextView.class);
    target.tableLabel2 = Utils.findRequiredViewAsType(source, R.id.table_label_2, "field 'tableLabel2'", PrimaryTextView.class);
    target.tableLabel3 = Utils.findRequiredViewAsType(source, R.id.table_label_3, "field 'tableLabel3'", PrimaryTextView.class);
    target.tableLabel4 = Utils.findRequiredViewAsType(source, R.id.table_label_4, "field 'tableLabel4'", PrimaryTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The header area is both a field and a click target, so it is looked up once as a View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.switch_table_header_listener_area, "field 'switchTableHeaderListenerArea' and method 'onSwitchHeaderClick'");
    target.switchTableHeaderListenerArea = Utils.castView(view, R.id.switch_table_header_listener_area, "field 'switchTableHeaderListenerArea'", RelativeLayout.class);
    switchHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchHeaderClick();
      }
    });
    target.moreSixMonthLabel = Utils.findRequiredViewAsType(source, R.id.more_six_month_label, "field 'moreSixMonthLabel'", PrimaryTextView.class);
    // This button is bound for its click only: its description names just the method, and no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.view_more_trading_details_btn, "method 'onViewMoreTradingDetailClick'");
    viewMoreTradingDetailsView = view;
    // Debouncing drops repeated taps that arrive before the first is handled, so one press opens
    // the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewMoreTradingDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefresh = null;
    target.scrollView = null;
    target.lineChartHeaderLabel = null;
    target.barChartHeaderLabel = null;
    target.tableHeaderLabel = null;
    target.tableLabel1 = null;
    target.tableLabel2 = null;
    target.tableLabel3 = null;
    target.tableLabel4 = null;
    target.recyclerView = null;
    target.switchTableHeaderListenerArea = null;
    target.moreSixMonthLabel = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // target.
    switchHeaderView.setOnClickListener(null);
    switchHeaderView = null;
    viewMoreTradingDetailsView.setOnClickListener(null);
    viewMoreTradingDetailsView = null;

    this.target = null;
  }
}
