/*
 * Finds the QuoteStatisticsFragment's lists, section headers, factsheet buttons and empty-state
 * labels in an inflated layout, and assigns them to the fragment's fields. unbind clears every one
 * of those fields and then the fragment reference. The lookups all happen in the constructor, and
 * unbind may run once per binding.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class QuoteStatisticsFragment_ViewBinding<T extends QuoteStatisticsFragment> implements Unbinder {
  /**
   * The bound fragment, kept until unbind so that the same fields can be cleared. Its being null
   * marks the binding as already released.
   */
  protected T target;

  public QuoteStatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class. For example,
    // changing a factsheet button from RelativeLayout to another layout class in the XML would
    // fail here.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.statisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_recycler_view, "field 'statisticsRecyclerView'", RecyclerView.class);
    target.financialRecyclerView = Utils.findRequiredViewAsType(source, R.id.financial_recycler_view, "field 'financialRecyclerView'", RecyclerView.class);
    target.reportRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'reportRecyclerView'", RecyclerView.class);
    target.statisticsSectionHeaderDatetime = Utils.findRequiredViewAsType(source, R.id.statistics_section_header_datetime, "field 'statisticsSectionHeaderDatetime'", PrimaryTextView.class);
    target.financialSectionHeaderDatetime = Utils.findRequiredViewAsType(source, R.id.financial_section_header_datetime, "field 'financialSectionHeaderDatetime'", PrimaryTextView.class);
    target.btnFectsheetEn = Utils.findRequiredViewAsType(source, R.id.btn_fectsheet_en, "field 'btnFectsheetEn'", RelativeLayout.class);
    target.btnFectsheetTh = Utils.findRequiredViewAsType(source, R.id.btn_fectsheet_th, "field 'btnFectsheetTh'", RelativeLayout.class);
    target.tvNoInformation = Utils.findRequiredViewAsType(source, R.id.tv_no_information, "field 'tvNoInformation'", PrimaryTextView.class);
    target.tvNoStat = Utils.findRequiredViewAsType(source, R.id.tv_no_stat, "field 'tvNoStat'", PrimaryTextView.class);
    target.tvNoReport = Utils.findRequiredViewAsType(source, R.id.tv_no_report, "field 'tvNoReport'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than being ignored, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment be kept after its views are destroyed without
    // retaining them.
    target.swipeRefresh = null;
    target.statisticsRecyclerView = null;
    target.financialRecyclerView = null;
    target.reportRecyclerView = null;
    target.statisticsSectionHeaderDatetime = null;
    target.financialSectionHeaderDatetime = null;
    target.btnFectsheetEn = null;
    target.btnFectsheetTh = null;
    target.tvNoInformation = null;
    target.tvNoStat = null;
    target.tvNoReport = null;

    this.target = null;
  }
}
