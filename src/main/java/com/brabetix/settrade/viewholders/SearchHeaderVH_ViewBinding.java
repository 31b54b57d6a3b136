/*
 * Connects SearchHeaderVH's label, found by id as a PrimaryTextView, and clears it in unbind. A
 * missing or mistyped view fails construction with the quoted field name, and a second unbind
 * throws.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class SearchHeaderVH_ViewBinding<T extends SearchHeaderVH> implements Unbinder {
  protected T target;

  public SearchHeaderVH_ViewBinding(T target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.left_label, "field 'label'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.label = null;

    this.target = null;
  }
}
