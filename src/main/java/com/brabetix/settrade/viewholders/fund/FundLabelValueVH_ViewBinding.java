/*
 * Holds the view lookups that ButterKnife.bind runs for FundLabelValueVH. The constructor assigns
 * both text views into the holder's fields, and unbind sets them back to null.
 */
package com.brabetix.settrade.viewholders.fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class FundLabelValueVH_ViewBinding<T extends FundLabelValueVH> implements Unbinder {
  protected T target;

  public FundLabelValueVH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a PrimaryTextView. The quoted string
    // names the field in that error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", PrimaryTextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", PrimaryTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemValue = null;

    this.target = null;
  }
}
