/*
 * Ties HeaderCategoryTypeVH's three view fields to the header layout; it is created by
 * ButterKnife.bind in that holder's constructor.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

/**
 * Fills headLabel, icHeader and linearContainer by resource id, and sets them back to null in unbind().
 */
public class HeaderCategoryTypeVH_ViewBinding<T extends HeaderCategoryTypeVH> implements Unbinder{

  protected T target;

  public HeaderCategoryTypeVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the field
    // name appears in the message.
    target.headLabel = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'headLabel'", TextView.class);
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLabel = null;
    target.icHeader = null;
    target.linearContainer = null;

    this.target = null;
  }
}
