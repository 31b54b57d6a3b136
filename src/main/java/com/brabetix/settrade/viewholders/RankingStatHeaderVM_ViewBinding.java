/*
 * Looks up the six text views of a RankingStatHeaderVM by id, casting each to TextView, and
 * releases them in unbind. A missing or mistyped view makes construction fail with a message
 * naming the field. unbind sets every field and the target to null, after which a second call
 * throws an IllegalStateException rather than running again.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class RankingStatHeaderVM_ViewBinding<T extends RankingStatHeaderVM> implements Unbinder {
  protected T target;

  public RankingStatHeaderVM_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'tvDateTime'", TextView.class);
    target.tvColChange = Utils.findRequiredViewAsType(source, R.id.col_change, "field 'tvColChange'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'tvSymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.col_price, "field 'tvPrice'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_data_delay, "field 'tvDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvDateTime = null;
    target.tvColChange = null;
    target.tvSymbol = null;
    target.tvPrice = null;
    target.tvDelay = null;

    this.target = null;
  }
}
