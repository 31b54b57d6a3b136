/*
 * Generated view binding for HeaderTopGainerVH. The constructor takes the five TextViews that
 * bindGainer writes to from the row view by id, and unbind nulls them. Each lookup throws with the
 * field's name on a missing id or wrong type, and a second unbind throws IllegalStateException
 * because target is cleared last.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderTopGainerVH_ViewBinding<T extends HeaderTopGainerVH> implements Unbinder {
  protected T target;

  public HeaderTopGainerVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'tvDateTime'", TextView.class);
    target.tvColChange = Utils.findRequiredViewAsType(source, R.id.col_change, "field 'tvColChange'", TextView.class);
    target.tvColPrice = Utils.findRequiredViewAsType(source, R.id.col_price, "field 'tvColPrice'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_data_delay, "field 'tvDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvDateTime = null;
    target.tvColChange = null;
    target.tvColPrice = null;
    target.tvDelay = null;

    // Dropping target releases the holder and arms the guard above.
    this.target = null;
  }
}
