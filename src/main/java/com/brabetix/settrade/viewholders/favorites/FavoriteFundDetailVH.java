/*
 * Binds a FundInfo to a row showing the fund's short and full English name, its net asset value
 * and its as-of date, with the same row-click and delete callbacks as the stock rows. Unlike those
 * rows, bindItem keeps the fund in its own field and sets position directly.
 */
package com.brabetix.settrade.viewholders.favorites;

import android.view.View;

import butterknife.BindView;
import com.brabetix.settrade.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.views.PrimaryButton;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.Locale;

public class FavoriteFundDetailVH extends FavoriteBaseVH {

  @BindView(R.id.tv_nav)
  PrimaryTextView nav;
  @BindView(R.id.tv_fund_name)
  PrimaryTextView fundName;
  @BindView(R.id.tv_as_of_date)
  PrimaryTextView asOfDate;
  @BindView(R.id.btn_fav_item_delete)
  PrimaryButton deleteBtn;

  FundInfo fund;

  private void clearFields() {
    asOfDate.setText("-");
    nav.setText("-");
  }

  public FavoriteFundDetailVH(View itemView) {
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
   * The name is set before the not-found check, so an unknown fund still shows its stored names;
   * the date line falls back to a dash when the date is null or empty, and the NAV when it is not
   * above zero.
   */
  public void bindItem(Object object, int i) {
    this.position = i;
    fund = (FundInfo) object;
    fundName.setText(fund.getAbbrName() + ": " + fund.getFullNameEn());
    if (fund.getSymbolNotFound()) {
      clearFields();
      return;
    }

    if (fund.getAsOfDate() != null && !fund.getAsOfDate().isEmpty()) {
      asOfDate.setText("NAV (" + DateFormatter.formatDate(fund.getAsOfDate()) + ")");
    } else {
      asOfDate.setText("-");
    }

    Double nav_value = fund.getUnitValue();
    if (nav_value <= 0) {
      nav.setText("-");
    } else {
      // Four decimals in the device locale, so 12.5 shows as 12.5000, or with a comma separator in
      // locales that use one.
      nav.setText(String.format(Locale.getDefault(), "%.4f", nav_value));
    }

  }
}
