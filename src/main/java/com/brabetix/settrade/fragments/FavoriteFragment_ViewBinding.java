/*
 * Assigns FavoriteFragment's nine view fields from their layout ids and wires two click handlers:
 * tv_fav_type calls onFavoriteTypeClick and login_btn calls openLoginScreen. tv_fav_type is both a
 * field and a click target, so it is looked up once and then cast. Any missing or mistyped view
 * throws during construction. unbind nulls every field, detaches both listeners and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.PrimaryTextView;

public class FavoriteFragment_ViewBinding<T extends FavoriteFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View favoriteTypeClickListenerView;

  private View loginButtonView;

  /**
   * target is final because the anonymous listeners call methods on it.
   */
  public FavoriteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fav_type, "field 'favoriteType' and method 'onFavoriteTypeClick'");
    target.favoriteType = Utils.castView(view, R.id.tv_fav_type, "field 'favoriteType'", PrimaryTextView.class);
    favoriteTypeClickListenerView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteTypeClick();
      }
    });
    target.lastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_fav_update_time, "field 'lastUpdateTime'", AutoFitPrimaryTextView.class);
    target.updateTimeWrapper = Utils.findRequiredViewAsType(source, R.id.update_time_wrapper, "field 'updateTimeWrapper'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.mFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.fav_list, "field 'mFavoriteRecyclerView'", RecyclerView.class);
    target.emptyDisplayView = Utils.findRequiredViewAsType(source, R.id.empty_display, "field 'emptyDisplayView'", LinearLayout.class);
    target.requireLoginLabel = Utils.findRequiredViewAsType(source, R.id.require_login_display, "field 'requireLoginLabel'", LinearLayout.class);
    target.favDelayText = Utils.findRequiredViewAsType(source, R.id.tv_fav_update_txt, "field 'favDelayText'", AutoFitPrimaryTextView.class);
    // login_btn has no field, only the method binding.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'openLoginScreen'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLoginScreen();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favoriteType = null;
    target.lastUpdateTime = null;
    target.updateTimeWrapper = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.mFavoriteRecyclerView = null;
    target.emptyDisplayView = null;
    target.requireLoginLabel = null;
    target.favDelayText = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    favoriteTypeClickListenerView.setOnClickListener(null);
    favoriteTypeClickListenerView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    this.target = null;
  }
}
