/*
 * Binds a StockInfo to a row showing symbol, last price, change, high, low, average and volume,
 * and colours last and change and sets the arrow through the base helpers. The constructor
 * attaches views and click handlers via ButterKnife.bind, after which bindItem can run any number
 * of times as the row is recycled. Taps on the row and on its delete button report the stored
 * position to the listener.
 */
package com.brabetix.settrade.viewholders.favorites;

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

public class FavoriteFourDetailVH extends FavoriteBaseVH {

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
  @BindView(R.id.tv_avg_value)
  PrimaryTextView avgValue;
  @BindView(R.id.tv_vol_value)
  PrimaryTextView volumeValue;

  /**
   * Puts a dash in every value field when there is no usable quote; the symbol keeps its text, and
   * the arrow goes through updateArrow with zero change, volume and percent.
   */
  private void clearValues() {
    highValue.setText("-");
    lowValue.setText("-");
    volumeValue.setText("-");
    avgValue.setText("-");
    last.setText("-");
    change.setText("-");
    updateArrow(arrowIcon, 0, 0, 0);
  }

  public FavoriteFourDetailVH(View itemView) {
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


  /**
   * Item and position are stored before the early return, so taps on a row without a quote still
   * report the right index; a symbol marked not found or a missing PriceInfo gets the dashed
   * layout.
   */
  public void bindItem(Object object, int i) {
    StockInfo stockInfo = (StockInfo) object;
    PriceInfo priceInfo = stockInfo.getPriceInfo();
    super.setItem(stockInfo, i);
    symbol.setText(stockInfo.getAbbrName());
    if (stockInfo.getSymbolNotFound() || priceInfo == null) {
      clearValues();
      return;
    }
    highValue.setText(NumberFormatter2.formatValue(priceInfo.getHigh().doubleValue()));
    lowValue.setText(NumberFormatter2.formatValue(priceInfo.getLow().doubleValue()));
    volumeValue.setText(String.format(NumberFormatter2.formatWhole(priceInfo.getVolume())));
    avgValue.setText(NumberFormatter2.formatValue(priceInfo.getAverage().doubleValue()));
    last.setText(priceInfo.getDisplayLast());
    change.setText(priceInfo.getDisplayValueChange());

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
