/*
 * Performs the lookups that ButterKnife.bind runs for FundProfileVHTable. The constructor finds
 * the twelve label and value views by id and assigns them into the holder's fields. unbind sets
 * all twelve to null and then clears the target.
 */
package com.brabetix.settrade.viewholders.fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundProfileVHTable_ViewBinding<T extends FundProfileVHTable> implements Unbinder {
  protected T target;

  public FundProfileVHTable_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a
    // PrimaryTextView, so the layout must contain all twelve ids. The quoted field name appears in
    // that error message.
    target.tv_label_first_low_buy_val = Utils.findRequiredViewAsType(source, R.id.label_first_low_buy_val, "field 'tv_label_first_low_buy_val'", PrimaryTextView.class);
    target.tv_label_next_low_buy_val = Utils.findRequiredViewAsType(source, R.id.label_next_low_buy_val, "field 'tv_label_next_low_buy_val'", PrimaryTextView.class);
    target.tv_label_low_sell_value = Utils.findRequiredViewAsType(source, R.id.label_low_sell_value, "field 'tv_label_low_sell_value'", PrimaryTextView.class);
    target.tv_label_low_sell_unit = Utils.findRequiredViewAsType(source, R.id.label_low_sell_unit, "field 'tv_label_low_sell_unit'", PrimaryTextView.class);
    target.tv_label_low_bal_val = Utils.findRequiredViewAsType(source, R.id.label_low_bal_val, "field 'tv_label_low_bal_val'", PrimaryTextView.class);
    target.tv_label_low_bal_unit = Utils.findRequiredViewAsType(source, R.id.label_low_bal_unit, "field 'tv_label_low_bal_unit'", PrimaryTextView.class);
    // Value views come from the value_ ids and pair with the label_ lookups above in the same row
    // order.
    target.tv_first_low_buy_val = Utils.findRequiredViewAsType(source, R.id.value_first_low_buy_val, "field 'tv_first_low_buy_val'", PrimaryTextView.class);
    target.tv_next_low_buy_val = Utils.findRequiredViewAsType(source, R.id.value_next_low_buy_val, "field 'tv_next_low_buy_val'", PrimaryTextView.class);
    target.tv_low_sell_value = Utils.findRequiredViewAsType(source, R.id.value_low_sell_value, "field 'tv_low_sell_value'", PrimaryTextView.class);
    target.tv_low_sell_unit = Utils.findRequiredViewAsType(source, R.id.value_low_sell_unit, "field 'tv_low_sell_unit'", PrimaryTextView.class);
    target.tv_low_bal_val = Utils.findRequiredViewAsType(source, R.id.value_low_bal_val, "field 'tv_low_bal_val'", PrimaryTextView.class);
    target.tv_low_bal_unit = Utils.findRequiredViewAsType(source, R.id.value_low_bal_unit, "field 'tv_low_bal_unit'", PrimaryTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_label_first_low_buy_val = null;
    target.tv_label_next_low_buy_val = null;
    target.tv_label_low_sell_value = null;
    target.tv_label_low_sell_unit = null;
    target.tv_label_low_bal_val = null;
    target.tv_label_low_bal_unit = null;
    target.tv_first_low_buy_val = null;
    target.tv_next_low_buy_val = null;
    target.tv_low_sell_value = null;
    target.tv_low_sell_unit = null;
    target.tv_low_bal_val = null;
    target.tv_low_bal_unit = null;

    // Cleared after the fields, so the guard above can detect a repeated unbind.
    this.target = null;
  }
}
