/*
 * Generated view binding for ItemIaaTopAvgVH. It assigns the favourite CheckBox and five TextViews
 * by id, and hooks debounced click listeners on the favourite box and the row container. It keeps
 * those two views so unbind can remove the listeners after clearing the holder's fields. A missing
 * id or wrong view type throws with the field or method name, and a second unbind throws
 * IllegalStateException.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ItemIaaTopAvgVH_ViewBinding<T extends ItemIaaTopAvgVH> implements Unbinder {
  protected T target;

  private View favouriteIconView;
  private View rankingItemView;

  public ItemIaaTopAvgVH_ViewBinding(final T target, View source) {
    this.target = target;

    View favouriteIcon;
    favouriteIcon = Utils.findRequiredView(source, R.id.favourite_icon, "field 'favouriteIcon' and method 'onCheckFavorite'");
    target.favouriteIcon = Utils.castView(favouriteIcon, R.id.favourite_icon, "field 'favouriteIcon'", CheckBox.class);
    favouriteIconView = favouriteIcon;
    favouriteIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCheckFavorite();
      }
    });
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
    // Field names and ids differ here: tvValueFrom comes from period_change and tvValueTo from
    // last.
    target.tvValueFrom = Utils.findRequiredViewAsType(source, R.id.period_change, "field 'tvValueFrom'", TextView.class);
    target.tvValueTo = Utils.findRequiredViewAsType(source, R.id.last, "field 'tvValueTo'", TextView.class);
    target.periodPerChange = Utils.findRequiredViewAsType(source, R.id.period_per_change, "field 'periodPerChange'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);

    View rankkingItem;
    // The row view gets a listener only, with no holder field.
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
    target.symbol = null;
    target.tvValueFrom = null;
    target.tvValueTo = null;
    target.periodPerChange = null;
    target.change = null;

    // Removing both listeners stops the views referencing target through the anonymous classes.
    favouriteIconView.setOnClickListener(null);
    favouriteIconView = null;

    rankingItemView.setOnClickListener(null);
    rankingItemView = null;

    this.target = null;
  }
}
