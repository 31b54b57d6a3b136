/*
 * Binds the close and back buttons, the title and the linear container of a DialogMenuFragment by
 * ID and class, and nulls them again in unbind. Click handling is set in the fragment itself, so
 * no listeners are attached or removed here.
 */
package com.brabetix.settrade.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class DialogMenuFragment_ViewBinding<T extends DialogMenuFragment> implements Unbinder {
  protected T target;

  public DialogMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.linearContainer = null;

    this.target = null;
  }
}
