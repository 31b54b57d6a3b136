/*
 * Assigns MarketSummaryFragment's pager and tab strip fields from the inflated layout by id, and
 * unbind clears them, working once only.
 */
package com.brabetix.settrade.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class MarketSummaryFragment_ViewBinding<T extends MarketSummaryFragment> implements Unbinder {
  protected T target;

  public MarketSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabsMenu = Utils.findRequiredViewAsType(source, R.id.tabs_menu, "field 'tabsMenu'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabsMenu = null;

    this.target = null;
  }
}
