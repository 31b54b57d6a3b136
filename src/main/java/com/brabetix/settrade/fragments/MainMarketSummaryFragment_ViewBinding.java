/*
 * Assigns and clears the view fields of MainMarketSummaryFragment: the constructor looks up each
 * view by id in the inflated layout and stores it in the matching field, and unbind sets every
 * field and the target back to null.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.ViewGroupHeaderMarketSum;

public class MainMarketSummaryFragment_ViewBinding<T extends MainMarketSummaryFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted field
   * description names it in the error.
   */
  public MainMarketSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Views found here are the ones onViewCreated configures, so binding must finish before that
    // callback.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.groupViewHeader = Utils.findRequiredViewAsType(source, R.id.groupViewHeader, "field 'groupViewHeader'", ViewGroupHeaderMarketSum.class);
    target.recyclerInvestor = Utils.findRequiredViewAsType(source, R.id.list_investor, "field 'recyclerInvestor'", RecyclerView.class);
    target.recyclerStatic = Utils.findRequiredViewAsType(source, R.id.list_static, "field 'recyclerStatic'", RecyclerView.class);
    target.marketStaticDate = Utils.findRequiredViewAsType(source, R.id.market_static_date, "field 'marketStaticDate'", PrimaryTextView.class);
    target.tradingInfoDate = Utils.findRequiredViewAsType(source, R.id.trading_info_date, "field 'tradingInfoDate'", PrimaryTextView.class);
    target.marketStatic = Utils.findRequiredViewAsType(source, R.id.market_static, "field 'marketStatic'", PrimaryTextView.class);
    target.tradindInfo = Utils.findRequiredViewAsType(source, R.id.tradind_info, "field 'tradindInfo'", PrimaryTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", PrimaryTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.summaryOfSalesEachDayItem = Utils.findRequiredViewAsType(source, R.id.summary_of_sales_each_day_item, "field 'summaryOfSalesEachDayItem'", LinearLayout.class);
    target.keyMarketStatisticsItem = Utils.findRequiredViewAsType(source, R.id.key_market_statistics_item, "field 'keyMarketStatisticsItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.groupViewHeader = null;
    target.recyclerInvestor = null;
    target.recyclerStatic = null;
    target.marketStaticDate = null;
    target.tradingInfoDate = null;
    target.marketStatic = null;
    target.tradindInfo = null;
    target.totalValue = null;
    target.webView = null;
    target.summaryOfSalesEachDayItem = null;
    target.keyMarketStatisticsItem = null;

    // Clearing the target marks these bindings as released.
    this.target = null;
  }
}
