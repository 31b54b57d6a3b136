/*
 * Binds the tabs_menu TabLayout and the view_pager ViewPager into SimulationFragment, which uses
 * them together in onCreateView; unbind nulls both and the target, and throws if called after the
 * bindings were already cleared.
 */
package com.brabetix.settrade.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class SimulationFragment_ViewBinding<T extends SimulationFragment> implements Unbinder {
  protected T target;

  public SimulationFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.tabsMenu = Utils.findRequiredViewAsType(view, R.id.tabs_menu, "field 'tabsMenu'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsMenu = null;
    target.viewPager = null;

    this.target = null;
  }
}
