/*
 * Assigns the market, volume and open-interest TextViews and the bottom-line view of a
 * TfexMarketSummaryVH by id, failing on a missing id, and clears them on unbind.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class TfexMarketSummaryVH_ViewBinding<T extends TfexMarketSummaryVH> implements Unbinder {
  protected T target;

  public TfexMarketSummaryVH_ViewBinding(T target, View source) {
    this.target = target;

    target.colMarket = Utils.findRequiredViewAsType(source, R.id.col_market, "field 'colMarket'", TextView.class);
    target.colVolume = Utils.findRequiredViewAsType(source, R.id.col_volume, "field 'colVolume'", TextView.class);
    target.colIO = Utils.findRequiredViewAsType(source, R.id.col_open_nterest, "field 'colIO'", TextView.class);
    // The bottom line is fetched as a plain View, so its layout element may be of any view type.
    target.bonttomLine = Utils.findRequiredView(source, R.id.bonttom_line, "field 'bonttomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.colMarket = null;
    target.colVolume = null;
    target.colIO = null;
    target.bonttomLine = null;

    this.target = null;
  }
}
