/*
 * Shows one row of a statistic ranking: symbol, last price, the chosen statistic's value, the
 * change with an up or down arrow, and a favourite checkbox. bind passes everything to the base
 * class first and then fills the views. The click handlers read the base class's listener, quote,
 * position and marketType fields. Favouriting takes effect only when the user was logged in when
 * the holder was built.
 */
package com.brabetix.settrade.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;

public class RankingStatItemVH extends BaseRankingViewHolder {
  @BindView(R.id.favourite_icon) CheckBox favouriteIcon;
  @BindView(R.id.symbol) TextView symbol;
  @BindView(R.id.period_per_change) TextView periodPerChange;
  @BindView(R.id.period_change) TextView periodChange;
  @BindView(R.id.last) TextView tvLast;
  @BindView(R.id.change) TextView tvChange;
  @BindView(R.id.arrow_icon) ImageView arrowIcon;

  private int unfocusedColor;

  private Drawable upArrowDrawable;
  private Drawable downArrowDrawable;
  private boolean favouriteEnabled;

  public RankingStatItemVH(View itemView, Context context) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The percent-change view stays hidden for the holder's whole life; only periodChange shows
    // the statistic.
    periodPerChange.setVisibility(View.GONE);
    unfocusedColor = ContextCompat.getColor(context, R.color.unFocusTextColor);
    upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.up_arrow);
    downArrowDrawable = ContextCompat.getDrawable(context, R.drawable.down_arrow);
    // Read once, so a later login or logout does not change this holder's favourite behaviour.
    favouriteEnabled = PreferenceStore.getInstance().isLoggedIn(context);
  }

  /**
   * The checkbox follows the quote's favourite flag on every bind, so a recycled holder does not
   * keep the previous row's check.
   */
  private void updateChangeViews(StockQuote quote) {
    Log.d("favorite", "updatePeriodChgTxtVw: " + quote.isFavorite());
    favouriteIcon.setChecked(quote.isFavorite());
    quote.applyChangeColor(tvChange);
    quote.applyChangeColor(tvLast);
    if (quote.hasChange()) {
      arrowIcon.setVisibility(View.VISIBLE);
      arrowIcon.setImageDrawable(quote.isUp() ? upArrowDrawable : downArrowDrawable);
    } else {
      // Set after applyChangeColor, so with no change this overrides the color that call gave
      // tvChange, while tvLast keeps its color.
      arrowIcon.setVisibility(View.GONE);
      tvChange.setTextColor(unfocusedColor);
    }
    tvChange.setText(quote.formatChange());
  }

  /**
   * Flips only the checkbox; no listener is called.
   */
  public void toggleFavourite() {
    favouriteIcon.setChecked(!favouriteIcon.isChecked());
  }

  @Override
  public void bind(StockQuote quote, String columnTitle, int pos, String type) {
    super.bind(quote, columnTitle, pos, type);
    String entValue = "";
    symbol.setText(quote.getAbbrName());
    tvLast.setText(NumberFormatter2.formatValue(quote.getLast()));

    // columnTitle picks the statistic: for "ROE" the value is formatRatio(quote.getRoe()). An
    // unmatched title leaves entValue empty, so periodChange is cleared, and a null title throws.
    switch (columnTitle) {
      case "ROA":
        // NumberFormatter2.formatRatio shows an empty string for a non-numeric or null value, in
        // this case and in the cases below.
        entValue = NumberFormatter2.formatRatio(quote.getRoa());
        this.periodChange.setText(entValue);
        break;
      case "EPS":
        entValue = NumberFormatter2.formatRatio(quote.getEps());
        this.periodChange.setText(entValue);
        break;
      case "Dividend Yield":
        entValue = NumberFormatter2.formatRatio(quote.getDividendYield());
        this.periodChange.setText(entValue);
        break;
      case "Net Margin":
        entValue = NumberFormatter2.formatRatio(quote.getNetProfitMargin());
        this.periodChange.setText(entValue);
        break;
      case "ROE":
        entValue = NumberFormatter2.formatRatio(quote.getRoe());
        this.periodChange.setText(entValue);
        break;
      case "P/E":
        entValue = NumberFormatter2.formatRatio(quote.getPe());
        this.periodChange.setText(entValue);
        break;
      default:
        this.periodChange.setText(entValue);
        break;
    }

    updateChangeViews(quote);
  }

  @OnClick(R.id.favourite_icon)
  public void onCheckFavorite() {
    // Without a login the click is undone by unchecking the box. The listener still hears of it,
    // with favouriteEnabled false, and can react.
    if (!favouriteEnabled) {
      favouriteIcon.setChecked(false);
    }
    if (listener != null)
      listener.onFavouriteChanged(favouriteIcon.isChecked(), favouriteEnabled, quote.getAbbrName(), marketType);
  }

  @OnClick(R.id.rankking_item)
  public void onClickItem() {
    listener.onRankingItemClick(position, quote.getAbbrName(), marketType);
  }
}
