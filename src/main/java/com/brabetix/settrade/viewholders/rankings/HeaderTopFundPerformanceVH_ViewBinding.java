/*
 * Generated view binding for HeaderTopFundPerformanceVH. It finds the single change-column
 * TextView by id and throws with the field name if the view is missing or of another type. unbind
 * nulls the field and target, so a repeat unbind throws IllegalStateException.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderTopFundPerformanceVH_ViewBinding<T extends HeaderTopFundPerformanceVH> implements Unbinder {
  protected T target;

  public HeaderTopFundPerformanceVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvColChange = Utils.findRequiredViewAsType(source, R.id.col_change, "field 'tvColChange'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvColChange = null;

    this.target = null;
  }
}
