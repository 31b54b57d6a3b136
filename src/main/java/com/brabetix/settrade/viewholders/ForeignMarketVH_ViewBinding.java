/*
 * Ties ForeignMarketVH's four view fields to the row layout by resource id. Its constructor runs
 * from ButterKnife.bind in the holder's constructor, so every field is set before the first
 * bindModel call.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

/**
 * Fills the target's view fields from source by resource id, and sets them back to null in unbind().
 */
public class ForeignMarketVH_ViewBinding<T extends ForeignMarketVH> implements Unbinder{

  protected T target;

  public ForeignMarketVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name goes into that error message.
    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'flagImageView'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country_label, "field 'country'", PrimaryTextView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last_label, "field 'last'", PrimaryTextView.class);
    target.changeTV = Utils.findRequiredViewAsType(source, R.id.change_label, "field 'changeTV'", PrimaryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flagImageView = null;
    target.country = null;
    target.last = null;
    target.changeTV = null;

    this.target = null;
  }
}
