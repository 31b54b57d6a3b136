/*
 * Generated view binding for HeaderRankingTypeVH. It assigns the label TextView, the icon
 * ImageView and the LinearLayout container from the row view by id, and each lookup throws with
 * the field name when the id is missing or the type differs. unbind clears the three fields and
 * then target, so a second unbind throws.
 */
package com.brabetix.settrade.viewholders.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class HeaderRankingTypeVH_ViewBinding<T extends HeaderRankingTypeVH> implements Unbinder {
  protected T target;

  public HeaderRankingTypeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.headLabel = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'headLabel'", TextView.class);
    target.icHeader = Utils.findRequiredViewAsType(source, R.id.ic_header, "field 'icHeader'", ImageView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLabel = null;
    target.icHeader = null;
    target.linearContainer = null;

    this.target = null;
  }
}
