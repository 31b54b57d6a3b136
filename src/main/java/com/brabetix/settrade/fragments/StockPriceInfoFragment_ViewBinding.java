/*
 * Butter Knife binding for StockPriceInfoFragment. The constructor looks up five views in the
 * inflated layout and assigns them to the fragment's fields. unbind nulls those fields and drops
 * the target, and it may run only once per binding.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class StockPriceInfoFragment_ViewBinding<T extends StockPriceInfoFragment> implements Unbinder {
  protected T target;

  public StockPriceInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.priceInfoHeader = Utils.findRequiredViewAsType(source, R.id.price_info_header, "field 'priceInfoHeader'", PrimaryTextView.class);
    target.signValue = Utils.findRequiredViewAsType(source, R.id.sign_value, "field 'signValue'", PrimaryTextView.class);
    target.marketSessionHeader = Utils.findRequiredViewAsType(source, R.id.market_session_header, "field 'marketSessionHeader'", PrimaryTextView.class);
    target.leftColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftColumnRecyclerView'", RecyclerView.class);
    target.rightColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightColumnRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws an IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceInfoHeader = null;
    target.signValue = null;
    target.marketSessionHeader = null;
    target.leftColumnRecyclerView = null;
    target.rightColumnRecyclerView = null;

    // Dropping the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
