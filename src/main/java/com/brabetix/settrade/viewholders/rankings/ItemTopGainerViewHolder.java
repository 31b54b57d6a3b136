/*
 * Row holder for a stock in a gainer-style ranking; it adds a period column to the price, change
 * and favourite shown by the popular-quote row. bind writes the symbol and last price.
 * updateChange then sets colours, the arrow and the favourite state, and updatePeriodChange
 * chooses the period column's content from the market type and ranking key. Login state is read
 * once in the constructor, and the click handlers report the stored symbol, position and market
 * type to the listener.
 */
package com.brabetix.settrade.viewholders.rankings;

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

public class ItemTopGainerViewHolder extends BaseRankingViewHolder {

  @BindView(R.id.arrow_icon) ImageView arrowIcon;
  @BindView(R.id.symbol) TextView symbolTxtVw;
  @BindView(R.id.period_per_change) TextView periodPerChangeTxtVw;
  @BindView(R.id.last) TextView tvLastTxtVw;
  @BindView(R.id.change) TextView tvChangeTxtVw;
  @BindView(R.id.period_change) TextView periodChangeTxtVw;
  @BindView(R.id.favourite_icon) CheckBox favouriteIcon;
  private int primaryTextColor;
  private int unfocusTextColor;
  private Drawable upArrowDrawable;
  private Drawable downArrowDrawable;
  private boolean loggedIn;

  public ItemTopGainerViewHolder(View view, Context context) {
    super(view);
    ButterKnife.bind(this, view);
    primaryTextColor = ContextCompat.getColor(context, R.color.colorPrimaryText);
    unfocusTextColor = ContextCompat.getColor(context, R.color.unFocusTextColor);
    upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.up_arrow);
    downArrowDrawable = ContextCompat.getDrawable(context, R.drawable.down_arrow);
    loggedIn = PreferenceStore.getInstance().isLoggedIn(context);
  }

  /**
   * Price and change are both coloured by the quote's change. With no change, the arrow is removed
   * from layout and the change text is recoloured to the unfocused colour after applyChangeColor.
   */
  private void updateChange(StockQuote quote) {
    Log.d("favorite", "updateChangeValue: "+quote.isFavorite());
    favouriteIcon.setChecked(quote.isFavorite());
    quote.applyChangeColor(tvChangeTxtVw);
    quote.applyChangeColor(tvLastTxtVw);
    if (quote.hasChange()) {
      arrowIcon.setVisibility(View.VISIBLE);
      arrowIcon.setImageDrawable(quote.isUp() ? upArrowDrawable : downArrowDrawable);
    } else {
      arrowIcon.setVisibility(View.GONE);
      tvChangeTxtVw.setTextColor(unfocusTextColor);
    }
    tvChangeTxtVw.setText(quote.formatChange());
  }

  /**
   * For market "Stock" with key "AOM Volume" or "AOM Value (K)", or any other market with key
   * "Volume", the column shows that amount in the primary colour and hides the percent view, then
   * returns early. Every other key falls through to the period change and percent, which are shown
   * and coloured from the quote.
   */
  private void updatePeriodChange(StockQuote quote, String rankingKey) {
    // marketType must be non-null here; it is the value that the base bind stored just before this
    // call.
    if (marketType.equals("Stock")) {
      switch (rankingKey) {
        case "AOM Volume":
          periodChangeTxtVw.setText(NumberFormatter2.formatWhole(quote.getAomVolume()));
          periodChangeTxtVw.setTextColor(primaryTextColor);
          periodPerChangeTxtVw.setVisibility(View.GONE);
          return;
        case "AOM Value (K)":
          // The value is divided by 1000 to match the (K) label; for example, 2,500,000 becomes
          // 2500.0 before formatting.
          periodChangeTxtVw.setText(NumberFormatter2.formatValue(quote.getAomValue() / 1000.0));
          periodChangeTxtVw.setTextColor(primaryTextColor);
          periodPerChangeTxtVw.setVisibility(View.GONE);
          return;
      }
    } else {
      switch (rankingKey) {
        case "Volume":
          periodChangeTxtVw.setText(NumberFormatter2.formatWhole(quote.getTotalVolume()));
          periodChangeTxtVw.setTextColor(primaryTextColor);
          periodPerChangeTxtVw.setVisibility(View.GONE);
          return;
      }
    }
    periodChangeTxtVw.setText(quote.formatPeriodChange());
    periodPerChangeTxtVw.setText(quote.formatPeriodPercentChange());
    // Needed because a recycled holder may have hidden the percent view during an earlier bind for
    // an amount ranking.
    periodPerChangeTxtVw.setVisibility(View.VISIBLE);
    quote.applyPeriodChangeColor(periodChangeTxtVw);
    quote.applyPeriodChangeColor(periodPerChangeTxtVw);
  }

  public void toggleFavourite() {
    favouriteIcon.setChecked(!favouriteIcon.isChecked());
  }

  @Override public void bind(StockQuote quote, String rankingKey, int position, String marketType) {
    super.bind(quote, rankingKey, position, marketType);
    symbolTxtVw.setText(quote.getAbbrName());
    tvLastTxtVw.setText(NumberFormatter2.formatWithPattern(
        quote.getPricePattern(), quote.getLast()
    ));
    updateChange(quote);
    favouriteIcon.setChecked(quote.isFavorite());
    updatePeriodChange(quote, rankingKey);
  }


  /**
   * If the user is not logged in, the check is reverted first, so the listener sees added=false
   * together with loggedIn=false.
   */
  @OnClick(R.id.favourite_icon) public void onCheckFavorite() {
    if(!loggedIn) favouriteIcon.setChecked(false);
    if (listener != null) {
      listener.onFavouriteChanged(favouriteIcon.isChecked(), loggedIn, quote.getAbbrName(),
          marketType);
    }
  }

  @OnClick(R.id.rankking_item) public void onClickItem() {
    listener.onRankingItemClick(position, quote.getAbbrName(), marketType);
  }
}
