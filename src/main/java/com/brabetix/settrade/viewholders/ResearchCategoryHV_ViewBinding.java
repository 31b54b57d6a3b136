/*
 * Connects ResearchCategoryHV's label TextView by id and clears it in unbind. A missing or
 * mistyped view fails construction with the quoted field name, and a second unbind throws
 * IllegalStateException.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ResearchCategoryHV_ViewBinding<T extends ResearchCategoryHV> implements Unbinder {
  protected T target;

  public ResearchCategoryHV_ViewBinding(T target, View source) {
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
