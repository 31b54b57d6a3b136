/*
 * Assigns the four column TextViews and the top divider of a TfexDealingVH from its item view, and
 * clears them on unbind. Each lookup fails if its id is absent; the divider is taken as a plain
 * View, so any view type fits that id.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class TfexDealingVH_ViewBinding<T extends TfexDealingVH> implements Unbinder {
  protected T target;

  public TfexDealingVH_ViewBinding(T target, View source) {
    this.target = target;

    target.colTypeNameTh = Utils.findRequiredViewAsType(source, R.id.col_investor, "field 'colTypeNameTh'", TextView.class);
    target.colbuyValue = Utils.findRequiredViewAsType(source, R.id.col_buy, "field 'colbuyValue'", TextView.class);
    target.colSellValue = Utils.findRequiredViewAsType(source, R.id.col_sell, "field 'colSellValue'", TextView.class);
    target.colNetValue = Utils.findRequiredViewAsType(source, R.id.col_net, "field 'colNetValue'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.colTypeNameTh = null;
    target.colbuyValue = null;
    target.colSellValue = null;
    target.colNetValue = null;
    target.topDivider = null;

    this.target = null;
  }
}
