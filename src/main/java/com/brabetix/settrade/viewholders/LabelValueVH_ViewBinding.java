/*
 * Ties LabelValueVH's two labels to the row layout; ButterKnife.bind in the holder's constructor
 * creates it, so the labels exist before bindRow.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Same ids as the ItemSearchVH binding. Fields are set back to null in unbind().
 */
public class LabelValueVH_ViewBinding<T extends LabelValueVH> implements Unbinder{

  protected T target;

  public LabelValueVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a PrimaryTextView.
    target.leftLabel = Utils.findRequiredViewAsType(source, R.id.left_label, "field 'leftLabel'", PrimaryTextView.class);
    target.rightLabel = Utils.findRequiredViewAsType(source, R.id.right_label, "field 'rightLabel'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLabel = null;
    target.rightLabel = null;

    this.target = null;
  }
}
