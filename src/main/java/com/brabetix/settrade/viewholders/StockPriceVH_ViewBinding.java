/*
 * Looks up the title and value views of a StockPriceVH, failing if either id is missing, and nulls
 * both fields on unbind.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class StockPriceVH_ViewBinding<T extends StockPriceVH> implements Unbinder {
  protected T target;

  public StockPriceVH_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.value = null;

    this.target = null;
  }
}
