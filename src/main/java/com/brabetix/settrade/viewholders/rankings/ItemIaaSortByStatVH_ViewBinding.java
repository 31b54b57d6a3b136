/*
 * Generated view binding for ItemIaaSortByStatVH. The constructor fills the seven view fields by
 * id and wires two debounced click listeners, one on the favourite box and one on the whole row.
 * It keeps both clicked views so unbind can detach their listeners after nulling the holder's
 * fields; a second unbind throws.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ItemIaaSortByStatVH_ViewBinding<T extends ItemIaaSortByStatVH> implements Unbinder {
  protected T target;

  private View favouriteIconView;
  private View rankingItemView;

  public ItemIaaSortByStatVH_ViewBinding(final T target, View source) {
    this.target = target;

    View favouriteIcon;
    // The view is looked up as a plain View because it serves both the field and the click
    // handler. castView then throws with the field name if it isn't a CheckBox.
    favouriteIcon = Utils.findRequiredView(source, R.id.favourite_icon, "field 'favouriteIcon' and method 'onCheckFavorite'");
    target.favouriteIcon = Utils.castView(favouriteIcon, R.id.favourite_icon, "field 'favouriteIcon'", CheckBox.class);
    favouriteIconView = favouriteIcon;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap reaches onCheckFavorite once.
    favouriteIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCheckFavorite();
      }
    });
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.symbolTxtVw = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbolTxtVw'", TextView.class);
    target.periodChangeTxtVw = Utils.findRequiredViewAsType(source, R.id.period_change, "field 'periodChangeTxtVw'", TextView.class);
    target.periodPerChangeTxtVw = Utils.findRequiredViewAsType(source, R.id.period_per_change, "field 'periodPerChangeTxtVw'", TextView.class);
    target.tvLastTxtVw = Utils.findRequiredViewAsType(source, R.id.last, "field 'tvLastTxtVw'", TextView.class);
    target.tvChangeTxtVw = Utils.findRequiredViewAsType(source, R.id.change, "field 'tvChangeTxtVw'", TextView.class);

    View rankkingItem;
    // The row is needed only for its click, so the holder has no field for it.
    rankkingItem = Utils.findRequiredView(source, R.id.rankking_item, "method 'onClickItem'");
    rankingItemView = rankkingItem;
    rankkingItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favouriteIcon = null;
    target.arrowIcon = null;
    target.symbolTxtVw = null;
    target.periodChangeTxtVw = null;
    target.periodPerChangeTxtVw = null;
    target.tvLastTxtVw = null;
    target.tvChangeTxtVw = null;

    // Removing the listeners drops the anonymous classes' references to target.
    favouriteIconView.setOnClickListener(null);
    favouriteIconView = null;

    rankingItemView.setOnClickListener(null);
    rankingItemView = null;

    this.target = null;
  }
}
