/*
 * Generated view binding for HeaderPopularQuote. The constructor resolves the four TextView fields
 * from the row view by id, throwing with the field name if one is missing or of the wrong type.
 * unbind nulls those fields and then target, so calling unbind twice throws IllegalStateException.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderPopularQuote_ViewBinding<T extends HeaderPopularQuote> implements Unbinder {
  protected T target;

  public HeaderPopularQuote_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'tvDateTime'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'tvSymbol'", TextView.class);
    target.tvColPrice = Utils.findRequiredViewAsType(source, R.id.col_price, "field 'tvColPrice'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_data_delay, "field 'tvDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard turns a repeat unbind into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateTime = null;
    target.tvSymbol = null;
    target.tvColPrice = null;
    target.tvDelay = null;

    this.target = null;
  }
}
