/*
 * Binds menuRecycler of RankingTypeMenuFragment to the view with id recycler_menu, and clears it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class RankingTypeMenuFragment_ViewBinding<T extends RankingTypeMenuFragment> implements Unbinder {
  protected T target;

  public RankingTypeMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'menuRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuRecycler = null;

    // Clearing target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
