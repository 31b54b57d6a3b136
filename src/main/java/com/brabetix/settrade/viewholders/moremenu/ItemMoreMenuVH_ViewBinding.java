/*
 * Performs the ButterKnife lookup for ItemMoreMenuVH's single label view and clears it in unbind.
 * The click listener is set by the holder itself, not here.
 */
package com.brabetix.settrade.viewholders.moremenu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ItemMoreMenuVH_ViewBinding<T extends ItemMoreMenuVH> implements Unbinder {
  protected T target;

  public ItemMoreMenuVH_ViewBinding(T target, View source) {
    this.target = target;

    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLabel = null;

    this.target = null;
  }
}
