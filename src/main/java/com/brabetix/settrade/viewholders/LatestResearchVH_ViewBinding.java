/*
 * Ties LatestResearchVH's date, headline and company labels to the row layout; ButterKnife.bind in
 * the holder's constructor creates it.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

/**
 * Fills dateTime, headLine and company by resource id, and sets them back to null in unbind().
 */
public class LatestResearchVH_ViewBinding<T extends LatestResearchVH> implements Unbinder{

  protected T target;

  public LatestResearchVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, with the quoted field
    // name in the message.
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.headLine = Utils.findRequiredViewAsType(source, R.id.head_line, "field 'headLine'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once cleared, target is null, so another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTime = null;
    target.headLine = null;
    target.company = null;

    this.target = null;
  }
}
