/*
 * Ties InvestorVH's investor, sell, buy and net columns to the row layout by resource id; it is
 * constructed by ButterKnife.bind in the holder's constructor.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

/**
 * Fills the four column labels by resource id, and sets them back to null in unbind().
 */
public class InvestorVH_ViewBinding<T extends InvestorVH> implements Unbinder{

  protected T target;

  public InvestorVH_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view makes this lookup throw, with the quoted field name in the
    // message.
    target.colInvestor = Utils.findRequiredViewAsType(source, R.id.col_investor, "field 'colInvestor'", TextView.class);
    target.colSell = Utils.findRequiredViewAsType(source, R.id.col_sell, "field 'colSell'", TextView.class);
    target.colBuy = Utils.findRequiredViewAsType(source, R.id.col_buy, "field 'colBuy'", TextView.class);
    target.colNet = Utils.findRequiredViewAsType(source, R.id.col_net, "field 'colNet'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.colInvestor = null;
    target.colSell = null;
    target.colBuy = null;
    target.colNet = null;

    this.target = null;
  }
}
