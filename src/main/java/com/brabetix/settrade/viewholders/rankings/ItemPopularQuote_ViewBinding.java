/*
 * Wires ItemPopularQuote to its layout. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it, then attaches debounced click listeners that call
 * onCheckFavorite and onClickItem. unbind reverses this: it clears the fields, detaches both
 * listeners and drops the target.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ItemPopularQuote_ViewBinding<T extends ItemPopularQuote> implements Unbinder {
  protected T target;

  /**
   * Both view references are kept only so unbind can detach the click listeners set on them.
   */
  private View favouriteView;

  private View rankingItemView;

  public ItemPopularQuote_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The favourite view serves both as the checkbox field and as the click source, so it is
    // looked up once and reused.
    view = Utils.findRequiredView(source, R.id.favourite_icon, "field 'favouriteIcon' and method 'onCheckFavorite'");
    target.favouriteIcon = Utils.castView(view, R.id.favourite_icon, "field 'favouriteIcon'", CheckBox.class);
    favouriteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFavorite();
      }
    });
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.symbolTxtVw = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbolTxtVw'", TextView.class);
    target.tvLastTxtVw = Utils.findRequiredViewAsType(source, R.id.last, "field 'tvLastTxtVw'", TextView.class);
    target.tvChangeTxtVw = Utils.findRequiredViewAsType(source, R.id.change, "field 'tvChangeTxtVw'", TextView.class);
    // The row root is looked up only to attach its click handler; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.rankking_item, "method 'onClickItem'");
    rankingItemView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favouriteIcon = null;
    target.arrowIcon = null;
    target.symbolTxtVw = null;
    target.tvLastTxtVw = null;
    target.tvChangeTxtVw = null;

    favouriteView.setOnClickListener(null);
    favouriteView = null;
    rankingItemView.setOnClickListener(null);
    rankingItemView = null;
    this.target = null;
  }
}
