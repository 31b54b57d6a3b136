/*
 * Connects a FavoriteSixDetailVH to its row layout. It finds each required view by id, stores it
 * in the matching holder field, and sets click listeners so the row calls onClickItem and the
 * delete button calls onItemDelete. unbind undoes this exactly once, clearing every field and
 * detaching both listeners.
 */
package com.brabetix.settrade.viewholders.favorites;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FavoriteSixDetailVH_ViewBinding<T extends FavoriteSixDetailVH> implements Unbinder {
  protected T target;

  private View favDetailItemView;

  private View deleteButtonView;

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the field or
   * method involved, so the layout must contain all twelve ids used here.
   */
  public FavoriteSixDetailVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'symbol'", PrimaryTextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'last'", PrimaryTextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'change'", PrimaryTextView.class);
    target.highValue = Utils.findRequiredViewAsType(source, R.id.tv_high_value, "field 'highValue'", PrimaryTextView.class);
    target.lowValue = Utils.findRequiredViewAsType(source, R.id.tv_low_value, "field 'lowValue'", PrimaryTextView.class);
    target.priorSettleValue = Utils.findRequiredViewAsType(source, R.id.tv_prior_settle_value, "field 'priorSettleValue'", PrimaryTextView.class);
    target.settleValue = Utils.findRequiredViewAsType(source, R.id.tv_settle_value, "field 'settleValue'", PrimaryTextView.class);
    target.volumeValue = Utils.findRequiredViewAsType(source, R.id.tv_vol_value, "field 'volumeValue'", PrimaryTextView.class);
    target.oiValue = Utils.findRequiredViewAsType(source, R.id.tv_oi_value, "field 'oiValue'", PrimaryTextView.class);
    view = Utils.findRequiredView(source, R.id.fav_detail_item, "method 'onClickItem'");
    favDetailItemView = view;
    // Debounced listeners ignore repeat taps that arrive before the main thread runs again, so a
    // fast double tap does not reach the holder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fav_item_delete, "method 'onItemDelete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemDelete();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws; nulling the fields and listeners lets the holder's views and
    // the target captured by the listeners be released together.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.symbol = null;
    target.arrowIcon = null;
    target.last = null;
    target.change = null;
    target.highValue = null;
    target.lowValue = null;
    target.priorSettleValue = null;
    target.settleValue = null;
    target.volumeValue = null;
    target.oiValue = null;

    favDetailItemView.setOnClickListener(null);
    favDetailItemView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    this.target = null;
  }
}
