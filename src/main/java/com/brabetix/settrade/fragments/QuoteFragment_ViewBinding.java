/*
 * Connects a QuoteFragment to its inflated layout. The constructor looks up each view by id in the
 * source view, stores it in the matching field of the target, and makes the favourite icon call
 * the target's onFavouriteClick when tapped. unbind undoes this by nulling every bound field,
 * detaching the click listener and dropping the target. It must therefore run after the
 * constructor and only once, since a second call throws IllegalStateException. The quoted strings
 * passed to each lookup are the descriptions Butter Knife reports when a required view is missing
 * or has a different type.
 */
package com.brabetix.settrade.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;

public class QuoteFragment_ViewBinding<T extends QuoteFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept separately from target.favouriteIcon so that unbind can still reach the view to remove
   * its listener after that field is cleared.
   */
  private View favouriteIconView;

  public QuoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ExtendedEditText.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_symbol_result_list, "field 'searchResult'", RecyclerView.class);
    View view;
    // The favourite icon is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.favourite_icon, "field 'favouriteIcon' and method 'onFavouriteClick'");
    target.favouriteIcon = Utils.castView(view, R.id.favourite_icon, "field 'favouriteIcon'", CheckBox.class);
    favouriteIconView = view;
    // The debouncing listener drops further taps that arrive before the first one has been
    // handled, so one press calls onFavouriteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFavouriteClick();
      }
    });
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", com.brabetix.settrade.views.AutoFitPrimaryTextView.class);
    target.stockFullName = Utils.findRequiredViewAsType(source, R.id.stock_full_name, "field 'stockFullName'", TextView.class);
    target.fundFullName = Utils.findRequiredViewAsType(source, R.id.fund_full_name, "field 'fundFullName'", TextView.class);
    target.stockType = Utils.findRequiredViewAsType(source, R.id.stock_type, "field 'stockType'", TextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.stockValue = Utils.findRequiredViewAsType(source, R.id.stock_value, "field 'stockValue'", TextView.class);
    target.stockValueChange = Utils.findRequiredViewAsType(source, R.id.stock_value_change, "field 'stockValueChange'", TextView.class);
    target.stockDateTime = Utils.findRequiredViewAsType(source, R.id.stock_date_time, "field 'stockDateTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.fundViewPager = Utils.findRequiredViewAsType(source, R.id.fund_view_pager, "field 'fundViewPager'", ViewPager.class);
    target.backgroundBlurView = Utils.findRequiredViewAsType(source, R.id.background_blur_view, "field 'backgroundBlurView'", FrameLayout.class);
    target.tabsMenu = Utils.findRequiredViewAsType(source, R.id.tabs_menu, "field 'tabsMenu'", TabLayout.class);
    target.fundTabsMenu = Utils.findRequiredViewAsType(source, R.id.fund_tabs_menu, "field 'fundTabsMenu'", TabLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.emptyQuote = Utils.findRequiredViewAsType(source, R.id.empty_quote, "field 'emptyQuote'", LinearLayout.class);
    target.tvDataDelay = Utils.findRequiredViewAsType(source, R.id.tv_data_delay, "field 'tvDataDelay'", PrimaryTextView.class);
    target.notFoundTv = Utils.findRequiredViewAsType(source, R.id.not_found_tv, "field 'notFoundTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.searchField = null;
    target.searchResult = null;
    target.favouriteIcon = null;
    target.stockName = null;
    target.stockFullName = null;
    target.fundFullName = null;
    target.stockType = null;
    target.arrowIcon = null;
    target.stockValue = null;
    target.stockValueChange = null;
    target.stockDateTime = null;
    target.viewPager = null;
    target.fundViewPager = null;
    target.backgroundBlurView = null;
    target.tabsMenu = null;
    target.fundTabsMenu = null;
    target.contentContainer = null;
    target.emptyQuote = null;
    target.tvDataDelay = null;
    target.notFoundTv = null;

    // Removing the listener means the view no longer holds the anonymous class, which references
    // the target.
    favouriteIconView.setOnClickListener(null);
    favouriteIconView = null;

    this.target = null;
  }
}
