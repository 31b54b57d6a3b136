/*
 * Wires the views of a back-testing layout into a BackTestingFragment and later releases them. The
 * constructor looks up each view in the given root by ID, checks its class and stores it in a
 * field of the target. It also hooks three buttons to target methods through debounced click
 * listeners. unbind undoes all of this by clearing every field it set, detaching the three
 * listeners and dropping the target, so it can succeed only once.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Generic over T so that a subclass of BackTestingFragment can be bound by the same code. The
 * fields are written directly on the target, so they must be visible from this package.
 */
public class BackTestingFragment_ViewBinding<T extends BackTestingFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The three clicked views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after the target fields are cleared.
   */
  private View showResultButtonView;
  private View popResultButtonView;
  private View startInvestingButtonView;

  /**
   * source is the root view to search. Every lookup is required, so a missing ID or a view of the
   * wrong class makes construction fail with an exception, and the quoted description names the
   * field in the message.
   */
  public BackTestingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View showResultView;
    // The view is found once and used twice: it is cast to Button for the field and kept as a
    // plain View for the listener.
    target.btnShowResult = Utils.castView(
        showResultView = Utils.findRequiredView(source, R.id.btn_show_result, "field 'btnShowResult' and method 'onShowResult'"),
        R.id.btn_show_result, "field 'btnShowResult'", Button.class);
    showResultButtonView = showResultView;
    // Because the listener is debounced, a tap that arrives right after another bound tap is
    // ignored, so a quick double tap runs onShowResult only once.
    showResultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowResult();
      }
    });

    // Plain fields with no listener are found and type-checked in one step. Each lookup is
    // independent of the others, so their order does not change the result.
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    target.radioFrequency = Utils.findRequiredViewAsType(source, R.id.radio_frequency, "field 'radioFrequency'", RadioGroup.class);
    target.radioDuration = Utils.findRequiredViewAsType(source, R.id.radio_duration, "field 'radioDuration'", RadioGroup.class);
    target.marketValueGroup = Utils.findRequiredViewAsType(source, R.id.market_value_group, "field 'marketValueGroup'", LinearLayout.class);
    target.investmentCostGroup = Utils.findRequiredViewAsType(source, R.id.investment_cost_group, "field 'investmentCostGroup'", FrameLayout.class);
    target.marketValue = Utils.findRequiredViewAsType(source, R.id.market_value, "field 'marketValue'", PrimaryTextView.class);
    target.eodPriceLabel = Utils.findRequiredViewAsType(source, R.id.eod_price_label, "field 'eodPriceLabel'", PrimaryTextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", PrimaryTextView.class);
    target.resultGroup = Utils.findRequiredViewAsType(source, R.id.result_group, "field 'resultGroup'", LinearLayout.class);
    target.recyclerCost = Utils.findRequiredViewAsType(source, R.id.recycler_cost, "field 'recyclerCost'", RecyclerView.class);
    // Unlike the PrimaryTextView labels around it, this field is an AutoFitPrimaryTextView, so the
    // layout must declare that class for cap_gain.
    target.tvCapGain = Utils.findRequiredViewAsType(source, R.id.cap_gain, "field 'tvCapGain'", AutoFitPrimaryTextView.class);
    target.percentCapGain = Utils.findRequiredViewAsType(source, R.id.percent_cap_gain, "field 'percentCapGain'", PrimaryTextView.class);
    target.dividend = Utils.findRequiredViewAsType(source, R.id.dividend, "field 'dividend'", PrimaryTextView.class);
    target.asofDatePeriod = Utils.findRequiredViewAsType(source, R.id.asof_date_period, "field 'asofDatePeriod'", PrimaryTextView.class);
    target.asofDate = Utils.findRequiredViewAsType(source, R.id.asof_date, "field 'asofDate'", PrimaryTextView.class);
    target.periodInterval = Utils.findRequiredViewAsType(source, R.id.period_interval, "field 'periodInterval'", PrimaryTextView.class);

    View popResultView;
    // Same pattern as the show-result button: the view is typed as ImageButton for the field and
    // kept untyped for the listener.
    target.btnPopResult = Utils.castView(
        popResultView = Utils.findRequiredView(source, R.id.btn_pop_result, "field 'btnPopResult' and method 'onClickShowPopUp'"),
        R.id.btn_pop_result, "field 'btnPopResult'", ImageButton.class);
    popResultButtonView = popResultView;
    popResultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowPopUp();
      }
    });

    target.noInfoLabel = Utils.findRequiredViewAsType(source, R.id.no_info_label, "field 'noInfoLabel'", RelativeLayout.class);

    // investnowBtn is stored as a plain View, so no class check is done and any view class is
    // accepted for btn_start_investing.
    View startInvestingView = Utils.findRequiredView(source, R.id.btn_start_investing, "field 'investnowBtn' and method 'onClickInvesting'");
    target.investnowBtn = startInvestingView;
    startInvestingButtonView = startInvestingView;
    startInvestingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvesting();
      }
    });

    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_symbol_result_list, "field 'searchResultList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ExtendedEditText.class);
    // backgroundBlur is also untyped, so only its presence is required.
    target.backgroundBlur = Utils.findRequiredView(source, R.id.background_blur_view, "field 'backgroundBlur'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, before it can reach the listener
    // views that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the fragment no longer holds these views once its view hierarchy
    // is gone.
    target.btnShowResult = null;
    target.edAmount = null;
    target.radioFrequency = null;
    target.radioDuration = null;
    target.marketValueGroup = null;
    target.investmentCostGroup = null;
    target.marketValue = null;
    target.eodPriceLabel = null;
    target.currentPrice = null;
    target.resultGroup = null;
    target.recyclerCost = null;
    target.tvCapGain = null;
    target.percentCapGain = null;
    target.dividend = null;
    target.asofDatePeriod = null;
    target.asofDate = null;
    target.periodInterval = null;
    target.btnPopResult = null;
    target.noInfoLabel = null;
    target.investnowBtn = null;
    target.searchResultList = null;
    target.searchField = null;
    target.backgroundBlur = null;

    // Each anonymous listener captures the target, so the listeners are removed before the
    // references are dropped. This stops later taps from calling into a fragment whose views are
    // gone.
    showResultButtonView.setOnClickListener(null);
    showResultButtonView = null;
    popResultButtonView.setOnClickListener(null);
    popResultButtonView = null;
    startInvestingButtonView.setOnClickListener(null);
    startInvestingButtonView = null;

    // This is done last, and it marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
