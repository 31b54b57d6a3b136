/*
 * Row holder for a fund's performance over a chosen period. bindFund uses the period code to pick
 * the matching percent change and date from the fund. It then writes the symbol, signed change,
 * unit value and date, and colours the change by its sign. The click handlers report the symbol
 * with the fixed market type "Fund"; they read the fund set by bindFund, while position comes only
 * from the base bind.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.NumberFormatter;

public class ItemTopFundPerformanceViewHolder extends BaseRankingViewHolder {
  @BindView(R.id.arrow_icon) ImageView arrowIcon;
  @BindView(R.id.symbol) TextView symbolTxtVw;
  @BindView(R.id.period_per_change) TextView periodPerChangeTxtVw;
  @BindView(R.id.last) TextView tvLastTxtVw;
  @BindView(R.id.date) TextView tvDateTxtVw;
  @BindView(R.id.favourite_icon) CheckBox favouriteIcon;
  /**
   * Set by bindFund and read by both click handlers.
   */
  FundPerformance fund;
  private boolean loggedIn;

  public ItemTopFundPerformanceViewHolder(View view, Context context) {
    super(view);

    ButterKnife.bind(this, view);
    loggedIn = PreferenceStore.getInstance().isLoggedIn(context);
  }

  public void toggleFavourite() {
    favouriteIcon.setChecked(!favouriteIcon.isChecked());
  }

  public void bindFund(FundPerformance fund, String period) {
    this.fund = fund;
    // Defaults kept when the period code matches no case: a change of 0 and a date of "-".
    Double periodChange = 0D;
    Context context = periodPerChangeTxtVw.getContext();
    String periodDate = "-";

    symbolTxtVw.setText(fund.getAbbrName());
    // For example, period "3M" takes getThreeMonth and getThreeMonthDate. Switching on a null
    // String throws NullPointerException, so period must be non-null.
    switch (period) {
      case "1M":
        periodChange = fund.getOneMonth();
        periodDate = fund.getOneMonthDate();
        break;
      case "3M":
        periodChange = fund.getThreeMonth();
        periodDate = fund.getThreeMonthDate();
        break;
      case "6M":
        periodChange = fund.getSixMonth();
        periodDate = fund.getSixMonthDate();
        break;
      case "1Y":
        periodChange = fund.getOneYear();
        periodDate = fund.getOneYearDate();
        break;
      case "3Y":
        periodChange = fund.getThreeYear();
        periodDate = fund.getThreeYearDate();
        break;
      case "5Y":
        periodChange = fund.getFiveYear();
        periodDate = fund.getFiveYearDate();
        break;
    }
    periodPerChangeTxtVw.setText(NumberFormatter.formatSignedChange(periodChange));
    tvLastTxtVw.setText(NumberFormatter.formatPrecise(fund.getUnitValue()));
    tvDateTxtVw.setText(DateFormatter.formatDate(periodDate));
    // A null favourite flag leaves the checkbox in its current state.
    if(fund.getFavorite()!=null) favouriteIcon.setChecked(fund.getFavorite());
    // A period getter may return null, and then no colour is set. Otherwise 2.5 gives the up
    // colour, 0 the primary text colour, and -1.2 the down colour.
    if (periodChange != null) {
      if (periodChange > 0) {
        periodPerChangeTxtVw.setTextColor(ContextCompat.getColor(context, R.color.stockUpColor));
      } else if (periodChange == 0) {
        periodPerChangeTxtVw.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
      } else {
        periodPerChangeTxtVw.setTextColor(ContextCompat.getColor(context, R.color.stockDownColor));
      }
    }
  }

  /**
   * Without login, the tap is undone first and reported as not added, with loggedIn=false.
   */
  @OnClick(R.id.favourite_icon) public void onCheckFavorite() {
    if(!loggedIn) favouriteIcon.setChecked(false);
    if (listener != null) {
      listener.onFavouriteChanged(favouriteIcon.isChecked(), loggedIn, fund.getAbbrName(),
          "Fund");
    }
  }

  @OnClick(R.id.ranking_item) public void onClickItem() {
    listener.onRankingItemClick(position, fund.getAbbrName(), "Fund");
  }
}
