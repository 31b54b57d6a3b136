/*
 * Connects MarketTypeMenuFragment's listMenu field to the list_menu view, and unbind sets that
 * field to null.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class MarketTypeMenuFragment_ViewBinding<T extends MarketTypeMenuFragment> implements Unbinder {
  protected T target;

  public MarketTypeMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listMenu = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'listMenu'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listMenu = null;

    this.target = null;
  }
}
