/*
 * Assigns ForeignMarketFragment's three view fields from the ids list_world_indices,
 * trading_info_date and remark_tv, and throws during construction if any is missing or of the
 * wrong type. unbind nulls the three fields and clears target, so calling it again throws
 * IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class ForeignMarketFragment_ViewBinding<T extends ForeignMarketFragment> implements Unbinder {
  protected T target;

  /**
   * target is kept so unbind can null the same fragment's fields later.
   */
  public ForeignMarketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_world_indices, "field 'recyclerView'", RecyclerView.class);
    target.tradingDateView = Utils.findRequiredViewAsType(source, R.id.trading_info_date, "field 'tradingDateView'", PrimaryTextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tradingDateView = null;
    target.remarkTv = null;

    this.target = null;
  }
}
