/*
 * Generated view binding for HeaderIaaSortByStatVH. The constructor looks up each of the six
 * TextView ids in the row view and stores each in the holder's matching field, and unbind nulls
 * those fields. A missing id, or a view that isn't a TextView, makes the lookup throw with a
 * message naming the field.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderIaaSortByStatVH_ViewBinding<T extends HeaderIaaSortByStatVH> implements Unbinder {
  protected T target;

  public HeaderIaaSortByStatVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'tvDateTime'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'tvSymbol'", TextView.class);
    target.tvColChange = Utils.findRequiredViewAsType(source, R.id.col_change, "field 'tvColChange'", TextView.class);
    target.tvColPrice = Utils.findRequiredViewAsType(source, R.id.col_price, "field 'tvColPrice'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_data_delay, "field 'tvDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvDateTime = null;
    target.tvSymbol = null;
    target.tvColChange = null;
    target.tvColPrice = null;
    target.tvDelay = null;

    this.target = null;
  }
}
