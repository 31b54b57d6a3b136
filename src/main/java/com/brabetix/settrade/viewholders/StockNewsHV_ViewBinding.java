/*
 * Binds a StockNewsHV's dateTime and description fields to views in its layout and forwards clicks
 * on the description view to the holder's onClick; unbind reverses this.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class StockNewsHV_ViewBinding<T extends StockNewsHV> implements Unbinder {
  protected T target;

  private View descriptionView;

  /**
   * Both lookups fail if a required id is absent or of the wrong type, and the debouncing listener
   * suppresses clicks that arrive in quick succession.
   */
  public StockNewsHV_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.description, "field 'description' and method 'onClick'");
    target.description = Utils.castView(view, R.id.description, "field 'description'", TextView.class);
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dateTime = null;
    target.description = null;

    descriptionView.setOnClickListener(null);
    descriptionView = null;

    this.target = null;
  }
}
