/*
 * Generated view binding for HeaderIaaTopAvgVH. The constructor finds each of the six TextViews by
 * id in the row view and assigns it to the matching holder field, and unbind sets every field back
 * to null. A lookup throws with the field's name when an id is absent or the view isn't a
 * TextView.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderIaaTopAvgVH_ViewBinding<T extends HeaderIaaTopAvgVH> implements Unbinder {
  protected T target;

  public HeaderIaaTopAvgVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'tvSymbol'", TextView.class);
    target.tvActualYear = Utils.findRequiredViewAsType(source, R.id.actual_year, "field 'tvActualYear'", TextView.class);
    target.tvBeforeActualYear = Utils.findRequiredViewAsType(source, R.id.before_actual_year, "field 'tvBeforeActualYear'", TextView.class);
    target.tvAfterActualYear = Utils.findRequiredViewAsType(source, R.id.after_actual_year, "field 'tvAfterActualYear'", TextView.class);
    target.tvAfterDate = Utils.findRequiredViewAsType(source, R.id.after_date, "field 'tvAfterDate'", TextView.class);
    target.tvBeforeDate = Utils.findRequiredViewAsType(source, R.id.before_date, "field 'tvBeforeDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSymbol = null;
    target.tvActualYear = null;
    target.tvBeforeActualYear = null;
    target.tvAfterActualYear = null;
    target.tvAfterDate = null;
    target.tvBeforeDate = null;

    // After this the binding holds no reference to the holder.
    this.target = null;
  }
}
