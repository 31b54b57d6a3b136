/*
 * Wires FingerprintAuthenticationDialogFragment's public view fields and its two button clicks to
 * an inflated layout. The constructor finds each required view by id and casts the buttons to
 * Button. It attaches debounced listeners that call cancelBtnOnClick and secondDialogOnClick.
 * unbind nulls all eleven fields, detaches both listeners and clears the target, so a second
 * unbind throws.
 */
package com.brabetix.settrade.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class FingerprintAuthenticationDialogFragment_ViewBinding<T extends FingerprintAuthenticationDialogFragment>
    implements Unbinder {
  protected T target;

  /**
   * Both raw button views are kept so unbind can remove their listeners, even though the target's
   * Button fields are nulled first.
   */
  private View cancelButton;

  private View secondButton;

  public FingerprintAuthenticationDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both uses, so
    // the error raised when the id is missing says which bindings failed.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'cancelBtnOnClick'");
    // castView checks the type; a view with this id that is not a Button makes binding fail here.
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", Button.class);
    cancelButton = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_dialog_button,
        "field 'mSecondDialogButton' and method 'secondDialogOnClick'");
    target.mSecondDialogButton =
        Utils.castView(view, R.id.second_dialog_button, "field 'mSecondDialogButton'", Button.class);
    secondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.secondDialogOnClick();
      }
    });
    // These two containers are stored as plain View, so no cast is needed; only their visibility
    // is toggled.
    target.mFingerprintContent = Utils.findRequiredView(source, R.id.fingerprint_container, "field 'mFingerprintContent'");
    target.mBackupContent = Utils.findRequiredView(source, R.id.backup_container, "field 'mBackupContent'");
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mUseFingerprintFutureCheckBox = Utils.findRequiredViewAsType(source, R.id.use_fingerprint_in_future_check, "field 'mUseFingerprintFutureCheckBox'", CheckBox.class);
    target.mPasswordDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.password_description, "field 'mPasswordDescriptionTextView'", TextView.class);
    target.mNewFingerprintEnrolledTextView = Utils.findRequiredViewAsType(source, R.id.new_fingerprint_enrolled_description, "field 'mNewFingerprintEnrolledTextView'", TextView.class);
    target.fingerPrintIcon = Utils.findRequiredViewAsType(source, R.id.fingerprint_icon, "field 'fingerPrintIcon'", ImageView.class);
    target.fingerPrintStatus = Utils.findRequiredViewAsType(source, R.id.fingerprint_status, "field 'fingerPrintStatus'", TextView.class);
    target.fingerPrintUsernameDisplay = Utils.findRequiredViewAsType(source, R.id.fingerprint_username_display, "field 'fingerPrintUsernameDisplay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancelButton = null;
    target.mSecondDialogButton = null;
    target.mFingerprintContent = null;
    target.mBackupContent = null;
    target.mPassword = null;
    target.mUseFingerprintFutureCheckBox = null;
    target.mPasswordDescriptionTextView = null;
    target.mNewFingerprintEnrolledTextView = null;
    target.fingerPrintIcon = null;
    target.fingerPrintStatus = null;
    target.fingerPrintUsernameDisplay = null;

    // Removing the listeners stops the buttons from holding the anonymous listener, and through it
    // the target, after unbinding.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    secondButton.setOnClickListener(null);
    secondButton = null;

    // Cleared last; this is the flag the guard above checks.
    this.target = null;
  }
}
