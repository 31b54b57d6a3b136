/*
 * Finds the home screen's four required views by id and stores them in HomeActivity's fields;
 * unbind nulls those fields. No click listeners are attached, since HomeActivity wires the bottom
 * bar itself.
 */
package com.brabetix.settrade.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomBar'", BottomNavigationView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ads_banner_bottom, "field 'adView'", PublisherAdView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomBar = null;
    target.adView = null;
    target.rootView = null;
    target.viewPager = null;

    this.target = null;
  }
}
