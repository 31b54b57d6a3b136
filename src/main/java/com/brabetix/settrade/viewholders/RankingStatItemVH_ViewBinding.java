/*
 * Connects a RankingStatItemVH to its item view. The favourite checkbox and six display views
 * become fields. Two views get debounced click listeners: the checkbox calls onCheckFavorite and
 * the ranking item container calls onClickItem. The two clickable views are kept here only so
 * unbind can remove their listeners. unbind clears fields, listeners and target in that order, and
 * throws if it has already run.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class RankingStatItemVH_ViewBinding<T extends RankingStatItemVH> implements Unbinder {
  protected T target;

  private View viewFavouriteIcon;

  private View viewRankingItem;

  public RankingStatItemVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The checkbox is found as a View and then cast, so one lookup serves both the field and its
    // click listener.
    view = Utils.findRequiredView(source, R.id.favourite_icon, "field 'favouriteIcon' and method 'onCheckFavorite'");
    target.favouriteIcon = Utils.castView(view, R.id.favourite_icon, "field 'favouriteIcon'", CheckBox.class);
    viewFavouriteIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFavorite();
      }
    });
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
    target.periodPerChange = Utils.findRequiredViewAsType(source, R.id.period_per_change, "field 'periodPerChange'", TextView.class);
    target.periodChange = Utils.findRequiredViewAsType(source, R.id.period_change, "field 'periodChange'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.last, "field 'tvLast'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'tvChange'", TextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    // This container id is used only as a click target and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.rankking_item, "method 'onClickItem'");
    viewRankingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.favouriteIcon = null;
    target.symbol = null;
    target.periodPerChange = null;
    target.periodChange = null;
    target.tvLast = null;
    target.tvChange = null;
    target.arrowIcon = null;

    // Removing the listeners stops late clicks from reaching a holder whose fields are already
    // null.
    viewFavouriteIcon.setOnClickListener(null);
    viewFavouriteIcon = null;
    viewRankingItem.setOnClickListener(null);
    viewRankingItem = null;

    this.target = null;
  }
}
