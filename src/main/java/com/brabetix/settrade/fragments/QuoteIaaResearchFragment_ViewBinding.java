/*
 * Finds the QuoteIaaResearchFragment's views in an inflated layout, stores them in the fragment's
 * fields, and clears them again on unbind. The constructor does every lookup at once, so each
 * listed id must exist in the source view with the stated class. unbind reverses the assignments
 * and drops the reference to the fragment, so each binding can be unbound only once.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class QuoteIaaResearchFragment_ViewBinding<T extends QuoteIaaResearchFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public QuoteIaaResearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here, when
    // the view is bound, rather than later when the field is used.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.iaaConsensusRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_iaa_consensus, "field 'iaaConsensusRecycler'", RecyclerView.class);
    target.lastResarchRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_last_research, "field 'lastResarchRecycler'", RecyclerView.class);
    target.btnIaaConsensus = Utils.findRequiredViewAsType(source, R.id.btn_iaa_consensus, "field 'btnIaaConsensus'", ImageButton.class);
    target.tvMedian = Utils.findRequiredViewAsType(source, R.id.tv_median, "field 'tvMedian'", PrimaryTextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", PrimaryTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", PrimaryTextView.class);
    target.tvLatestInformation = Utils.findRequiredViewAsType(source, R.id.tv_latest_information, "field 'tvLatestInformation'", PrimaryTextView.class);
    target.tvConsensusInformation = Utils.findRequiredViewAsType(source, R.id.tv_consensus_information, "field 'tvConsensusInformation'", PrimaryTextView.class);
    target.linearConsensus = Utils.findRequiredViewAsType(source, R.id.linear_consensus, "field 'linearConsensus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the fragment from holding on to these views once its view
    // hierarchy is gone.
    target.swipeRefresh = null;
    target.iaaConsensusRecycler = null;
    target.lastResarchRecycler = null;
    target.btnIaaConsensus = null;
    target.tvMedian = null;
    target.tvAverage = null;
    target.remark = null;
    target.tvLatestInformation = null;
    target.tvConsensusInformation = null;
    target.linearConsensus = null;

    this.target = null;
  }
}
