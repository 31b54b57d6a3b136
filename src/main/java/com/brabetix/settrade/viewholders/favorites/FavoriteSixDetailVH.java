/*
 * Binds a StockInfo to a wider row that adds prior settlement, settlement and open interest to
 * symbol, last, change, high, low and volume. Prices are formatted with the quote's own patterns
 * rather than a fixed format, and the change text combines change, percent change and last. Colour
 * and arrow come from the shared base helpers, and taps report the stored position to the
 * listener.
 */
package com.brabetix.settrade.viewholders.favorites;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.models.PriceInfo;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.PrimaryTextView;

public class FavoriteSixDetailVH extends FavoriteBaseVH {

  @BindView(R.id.tv_symbol)
  PrimaryTextView symbol;
  @BindView(R.id.arrow_icon)
  ImageView arrowIcon;
  @BindView(R.id.tv_last)
  PrimaryTextView last;
  @BindView(R.id.tv_change)
  PrimaryTextView change;
  @BindView(R.id.tv_high_value)
  PrimaryTextView highValue;
  @BindView(R.id.tv_low_value)
  PrimaryTextView lowValue;
  @BindView(R.id.tv_prior_settle_value)
  PrimaryTextView priorSettleValue;
  @BindView(R.id.tv_settle_value)
  PrimaryTextView settleValue;
  @BindView(R.id.tv_vol_value)
  PrimaryTextView volumeValue;
  @BindView(R.id.tv_oi_value)
  PrimaryTextView oiValue;

  /**
   * Puts a dash in every value field except the symbol; the arrow goes through updateArrow with
   * zero change, volume and percent.
   */
  private void clearValues() {
    highValue.setText("-");
    lowValue.setText("-");
    priorSettleValue.setText("-");
    settleValue.setText("-");
    volumeValue.setText("-");
    oiValue.setText("-");
    last.setText("-");
    change.setText("-");
    updateArrow(arrowIcon, 0, 0, 0);
  }

  public FavoriteSixDetailVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.btn_fav_item_delete)
  @Override
  public void onItemDelete() {
    if (listener != null) {
      listener.onDelete(position);
    }
  }

  @OnClick(R.id.fav_detail_item)
  public void onClickItem() {
    if (listener != null) {
      listener.onClick2(position);
    }
  }

  public void bindItem(Object object, int i) {
    StockInfo stockInfo = (StockInfo) object;
    PriceInfo priceInfo = stockInfo.getPriceInfo();
    super.setItem(stockInfo, i);
    // Logs the symbol and its not-found flag on every bind.
    Log.d("bestodebug", "updateViewHolder: " + stockInfo.getAbbrName()+" "+stockInfo.getSymbolNotFound());
    symbol.setText(stockInfo.getAbbrName());
    if (stockInfo.getSymbolNotFound() || priceInfo == null) {
      clearValues();
      return;
    }
    // High and low use the price pattern, while the two settlement fields use the separate
    // settlement pattern, so the two groups can be formatted differently.
    String pricePattern = priceInfo.getPricePattern();
    String settlementPricePattern = priceInfo.getSettlementPricePattern();

    highValue.setText(
        NumberFormatter2.formatWithPattern(pricePattern, priceInfo.getHigh()));
    lowValue.setText(NumberFormatter2.formatWithPattern(pricePattern, priceInfo.getLow()));
    priorSettleValue.setText(
        NumberFormatter2
            .formatWithPattern(settlementPricePattern,priceInfo.getPrior_settlement_price()));
    settleValue.setText(
        NumberFormatter2.formatWithPattern(settlementPricePattern,priceInfo.getSettlement_price()));
    volumeValue
        .setText(NumberFormatter2.formatWhole(priceInfo.getVolume()));
    // Open interest is unboxed with longValue before whole-number formatting, like volume.
    oiValue.setText(NumberFormatter2.formatWhole(priceInfo.getOpen_interest().longValue()));
    last.setText(priceInfo.getDisplayLast());
    // Unlike the four-value row, the change text here is built from change, percent change, last
    // and the price pattern instead of being taken from a ready display string.
    change.setText(NumberFormatter2
        .formatChangeWithPattern(priceInfo.getChange(),
            priceInfo.getPercent_change(),
            priceInfo.getLast(),
            priceInfo.getPricePattern()));

    int changeColor = changeColor(priceInfo.getChange(),
        priceInfo.getVolume(),
        priceInfo.getPercent_change());
    last.setTextColor(changeColor);
    change.setTextColor(changeColor);
    updateArrow(arrowIcon, priceInfo.getChange(),
        priceInfo.getVolume(),
        priceInfo.getPercent_change());
  }

}
