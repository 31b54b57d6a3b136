/*
 * Assigns FundInvestmentFragment's recyclerView from the id list_top_investment, and throws during
 * construction if that view is missing or is not a RecyclerView. unbind nulls the field and clears
 * target, and a second call throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class FundInvestmentFragment_ViewBinding<T extends FundInvestmentFragment> implements Unbinder {
  protected T target;

  public FundInvestmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_top_investment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
