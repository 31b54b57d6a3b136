/*
 * Finds the required item_label TextView in the source view and assigns it to the holder's
 * itemLabel. unbind clears that field and the target, and throws if it is called a second time.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ItemRankingTypeVH_ViewBinding<T extends ItemRankingTypeVH> implements Unbinder {
  protected T target;

  public ItemRankingTypeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLabel = null;

    this.target = null;
  }
}
