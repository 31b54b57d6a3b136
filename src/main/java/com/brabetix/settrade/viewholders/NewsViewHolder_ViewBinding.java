/*
 * Connects a NewsViewHolder's date and description views, both looked up by id as PrimaryTextView,
 * and clears them again. A missing or mistyped view makes construction fail with the quoted field
 * name.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class NewsViewHolder_ViewBinding<T extends NewsViewHolder> implements Unbinder {
  protected T target;

  public NewsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", PrimaryTextView.class);
    target.description =
        Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target is null, a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dateTime = null;
    target.description = null;

    this.target = null;
  }
}
