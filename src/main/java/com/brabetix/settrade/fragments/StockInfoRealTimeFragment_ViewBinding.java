/*
 * Wires StockInfoRealTimeFragment to its layout: six views go into the fragment's fields, and the
 * buy and sell buttons get click listeners that call clickBuyStock and clickSellStock. The button
 * views are kept in this object's fields so unbind can detach their listeners, after which the
 * target and the views are dropped.
 */
package com.brabetix.settrade.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class StockInfoRealTimeFragment_ViewBinding<T extends StockInfoRealTimeFragment> implements Unbinder {
  protected T target;

  private View buyButton;

  private View sellButton;

  /**
   * target is final so the click listeners below can capture it.
   */
  public StockInfoRealTimeFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.cardViewLineGraph = Utils.findRequiredViewAsType(view, R.id.card_view_line_graph, "field 'cardViewLineGraph'", LinearLayout.class);
    target.cardViewPriceInfo = Utils.findRequiredViewAsType(view, R.id.card_view_price_info, "field 'cardViewPriceInfo'", LinearLayout.class);
    target.remarkCardView = Utils.findRequiredViewAsType(view, R.id.card_view_remark, "field 'remarkCardView'", RelativeLayout.class);
    target.remarkLabel = Utils.findRequiredViewAsType(view, R.id.remark_label, "field 'remarkLabel'", TextView.class);
    target.newsContainer = Utils.findRequiredViewAsType(view, R.id.news_container, "field 'newsContainer'", LinearLayout.class);
    buyButton = Utils.findRequiredView(view, R.id.buy_btn, "method 'clickBuyStock'");
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been
    // processed, which helps keep a double tap from sending two order requests.
    buyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuyStock();
      }
    });
    sellButton = Utils.findRequiredView(view, R.id.sell_btn, "method 'clickSellStock'");
    sellButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSellStock();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefresh = null;
    target.cardViewLineGraph = null;
    target.cardViewPriceInfo = null;
    target.remarkCardView = null;
    target.remarkLabel = null;
    target.newsContainer = null;

    // Listeners are detached before the references are dropped, so the buttons stop calling into
    // the fragment.
    buyButton.setOnClickListener(null);
    buyButton = null;
    sellButton.setOnClickListener(null);
    sellButton = null;

    this.target = null;
  }
}
