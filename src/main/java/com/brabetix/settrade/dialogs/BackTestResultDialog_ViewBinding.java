/*
 * Connects BackTestResultDialog's WebView, header and close click to an inflated layout. The
 * constructor looks up each required view by id and attaches a debounced listener that calls
 * onCloseButtonClicked. unbind reverses this: it nulls the fields, detaches the listener and
 * clears the target. It may run only once per binding.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryTextView;

public class BackTestResultDialog_ViewBinding<T extends BackTestResultDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it attached; the dialog has no field for this
   * button.
   */
  private View closeButton;

  public BackTestResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvListResult = Utils.findRequiredViewAsType(source, R.id.tv_list_result, "field 'tvListResult'", WebView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", PrimaryTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // a cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvListResult = null;
    target.header = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
