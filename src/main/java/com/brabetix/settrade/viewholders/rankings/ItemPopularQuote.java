/*
 * Row holder for a stock quote that shows the symbol, the last price, the change with an up or
 * down arrow, and a favourite checkbox. The constructor resolves colours, arrow drawables and
 * login state once, so a holder keeps the login state it saw when it was created. bind fills the
 * views from the quote. The two click handlers forward the stored symbol, position and market type
 * to the listener.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.NumberFormatter2;

public class ItemPopularQuote extends BaseRankingViewHolder {

  @BindView(R.id.arrow_icon) ImageView arrowIcon;
  @BindView(R.id.symbol) TextView symbolTxtVw;
  @BindView(R.id.last) TextView tvLastTxtVw;
  @BindView(R.id.change) TextView tvChangeTxtVw;
  @BindView(R.id.favourite_icon) CheckBox favouriteIcon;
  private int unfocusTextColor;
  private Drawable upArrowDrawable;
  private Drawable downArrowDrawable;
  private boolean loggedIn;

  public ItemPopularQuote(View view, Context context) {
    super(view);
    ButterKnife.bind(this, view);
    unfocusTextColor = ContextCompat.getColor(context, R.color.unFocusTextColor);
    upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.up_arrow);
    downArrowDrawable = ContextCompat.getDrawable(context, R.drawable.down_arrow);
    loggedIn = PreferenceStore.getInstance().isLoggedIn(context);
  }

  /**
   * Price and change text both take the quote's change colour. With no change, the arrow is
   * removed from layout and the change text is recoloured to the unfocused colour after
   * applyChangeColor, so the order of these calls matters.
   */
  private void updateChange(StockQuote quote) {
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

  public void toggleFavourite() {
    favouriteIcon.setChecked(!favouriteIcon.isChecked());
  }

  @Override public void bind(StockQuote quote, String rankingKey, int position, String marketType) {
    super.bind(quote, rankingKey, position, marketType);
    symbolTxtVw.setText(quote.getAbbrName());
    tvLastTxtVw.setText(NumberFormatter2.formatWithPattern(
        quote.getPricePattern(), quote.getLast()
    ));
    favouriteIcon.setChecked(quote.isFavorite());
    updateChange(quote);
  }

  /**
   * A tap by a signed-out user is undone before it is reported, so in that case the listener
   * receives added=false together with loggedIn=false.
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
