/*
 * Ties HistoricalItemVH's date, close and two variable columns to the row layout by id;
 * ButterKnife.bind in the holder's constructor creates it.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

/**
 * Fills the four labels by resource id, and sets them back to null in unbind().
 */
public class HistoricalItemVH_ViewBinding<T extends HistoricalItemVH> implements Unbinder{

  protected T target;

  public HistoricalItemVH_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes each lookup throw, with the quoted field
    // name in the message.
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
    target.closeLabel = Utils.findRequiredViewAsType(source, R.id.close_label, "field 'closeLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.third_label, "field 'thirdLabel'", TextView.class);
    target.fourthLabel = Utils.findRequiredViewAsType(source, R.id.fourth_label, "field 'fourthLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateLabel = null;
    target.closeLabel = null;
    target.thirdLabel = null;
    target.fourthLabel = null;

    // The target is nulled last, so any further unbind call throws.
    this.target = null;
  }
}
