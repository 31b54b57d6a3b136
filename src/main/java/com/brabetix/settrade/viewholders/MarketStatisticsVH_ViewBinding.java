/*
 * Connects a MarketStatisticsVH to its item view and releases it again. The constructor finds the
 * title and value ids as TextViews and fails with the quoted field name if one is missing or of
 * another type. unbind nulls both fields and the target, so a second call throws.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class MarketStatisticsVH_ViewBinding<T extends MarketStatisticsVH> implements Unbinder {
  protected T target;

  public MarketStatisticsVH_ViewBinding(T target, View source) {
    this.target = target;

    target.colTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'colTitle'", TextView.class);
    target.colValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'colValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.colTitle = null;
    target.colValue = null;

    this.target = null;
  }
}
