/*
 * Binds FingerprintSettingDialog's three text views and its submit and cancel buttons to an
 * inflated layout. The constructor finds each required view by id and attaches debounced click
 * listeners that call clickSubmitPassword and clickCancel. unbind nulls the fields, removes both
 * listeners and clears the target. It throws if called a second time.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;

public class FingerprintSettingDialog_ViewBinding<T extends FingerprintSettingDialog> implements Unbinder {
  protected T target;

  /**
   * The two button views are held only for unbinding; the dialog has no fields for them.
   */
  private View submitButton;

  private View cancelButton;

  public FingerprintSettingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", PrimaryTextView.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordTv'", ExtendedEditText.class);
    target.errorMsgTv = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsgTv'", PrimaryTextView.class);
    // The description names only the method, since no field receives this button.
    view = Utils.findRequiredView(source, R.id.check_password_submit_btn, "method 'clickSubmitPassword'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmitPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_password_cancel_btn, "method 'clickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameTv = null;
    target.passwordTv = null;
    target.errorMsgTv = null;

    // Detaching the listeners drops their references to the target.
    submitButton.setOnClickListener(null);
    submitButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    this.target = null;
  }
}
