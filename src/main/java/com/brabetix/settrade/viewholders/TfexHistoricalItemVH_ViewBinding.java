/*
 * Finds the date, close, third and fourth labels of a TfexHistoricalItemVH by id, failing if any
 * is missing or not a TextView. Unbind nulls them so the holder drops its view references.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class TfexHistoricalItemVH_ViewBinding<T extends TfexHistoricalItemVH> implements Unbinder {
  protected T target;

  public TfexHistoricalItemVH_ViewBinding(T target, View source) {
    this.target = target;

    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
    target.closeLabel = Utils.findRequiredViewAsType(source, R.id.close_label, "field 'closeLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.third_label, "field 'thirdLabel'", TextView.class);
    target.fourthLabel = Utils.findRequiredViewAsType(source, R.id.fourth_label, "field 'fourthLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dateLabel = null;
    target.closeLabel = null;
    target.thirdLabel = null;
    target.fourthLabel = null;

    this.target = null;
  }
}
