/*
 * Performs the ButterKnife lookups for HeaderMoreMenuVH, assigning the label and icon views, and
 * clears them in unbind.
 */
package com.brabetix.settrade.viewholders.moremenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderMoreMenuVH_ViewBinding<T extends HeaderMoreMenuVH> implements Unbinder {
  protected T target;

  public HeaderMoreMenuVH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing, if header_label is not a TextView, or if ic_header is not an
    // ImageView.
    target.headLabel = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'headLabel'", TextView.class);
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLabel = null;
    target.icHeader = null;

    this.target = null;
  }
}
