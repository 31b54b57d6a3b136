/*
 * Runs a fingerprint login prompt for the username given to newInstance and reports the outcome to
 * the hosting LoginActivity. onAttach captures the activity and system services. onCreateView
 * binds the views and builds a FingerprintAuthCallback that updates the icon and status views and
 * calls back into onSuccess or onRetry. It also lays out the screen for the current mode and
 * closes at once if fingerprint is unavailable. Scanning starts in onResume only in FINGERPRINT
 * mode and is cancelled in onPause. setMode and setCryptoObject take effect only if called before
 * the view is created and resumed.
 */
package com.brabetix.settrade.dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.util.FingerprintAuthCallback;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment
    implements TextView.OnEditorActionListener, FingerprintAuthCallback.FingerprintAuthListener {

  /**
   * Set by casting getActivity in onAttach, so hosting this fragment in any other activity throws
   * ClassCastException there.
   */
  private LoginActivity loginActivity;

  // ==============================================
  // UI Components
  // ==============================================

  @BindView(R.id.password) public EditText mPassword;
  @BindView(R.id.fingerprint_container) public View mFingerprintContent;
  @BindView(R.id.backup_container) public View mBackupContent;
  @BindView(R.id.use_fingerprint_in_future_check) public CheckBox mUseFingerprintFutureCheckBox;
  @BindView(R.id.cancel_button) public Button mCancelButton;
  @BindView(R.id.second_dialog_button) public Button mSecondDialogButton;
  @BindView(R.id.password_description) public TextView mPasswordDescriptionTextView;
  @BindView(R.id.new_fingerprint_enrolled_description) public TextView mNewFingerprintEnrolledTextView;
  @BindView(R.id.fingerprint_icon) public ImageView fingerPrintIcon;
  @BindView(R.id.fingerprint_status) public TextView fingerPrintStatus;
  @BindView(R.id.fingerprint_username_display) public TextView fingerPrintUsernameDisplay;

  // ==============================================
  // Crypto
  // ==============================================

  private FingerprintManager.CryptoObject cryptoObject;
  private InputMethodManager inputMethodManager;
  private SharedPreferences preferences;

  /**
   * Closes without refocusing the login password field, unlike cancelLogin.
   */
  @OnClick(R.id.cancel_button) public void cancelBtnOnClick() {
    dismiss();
  }

  private FingerprintAuthCallback fingerprintHelper;

  private String username;
  /**
   * Read in onCreateView to choose the layout and in each onResume to decide whether to scan.
   */
  private Mode mode = Mode.FINGERPRINT;

  private final Runnable showKeyboardRunnable = new Runnable() {
    public void run() {
      inputMethodManager.showSoftInput(mPassword, 0);
    }
  };

  /**
   * Creates fragment instance
   */
  public static FingerprintAuthenticationDialogFragment newInstance(String username) {
    // The username travels in the arguments Bundle, so the framework restores it when it
    // re-creates the fragment.
    Bundle args = new Bundle();
    args.putString("username", username);
    FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Moves the login screen's focus to the password field before the dialog closes.
   */
  private void cancelLogin() {
    loginActivity.focusPasswordField();
    dismiss();
  }

  /**
   * Authentication modes the dialog can show.
   */
  public enum Mode {
    FINGERPRINT, NEW_FINGERPRINT_ENROLLED, PASSWORD
  }

  // Password submission does nothing.
  private void submitPassword() {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    loginActivity = (LoginActivity) getActivity();
    // getSystemService(Class) and FingerprintManager both need API level 23 or later.
    inputMethodManager = context.getSystemService(InputMethodManager.class);
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The instance is retained across configuration changes, so fields such as mode, cryptoObject
    // and username keep their values through a rotation.
    setRetainInstance(true);
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    Bundle bundle = getArguments();
    // getArguments is null if the fragment was built without newInstance, and this line would then
    // throw. A missing key gives an empty username.
    username = bundle.getString("username", "");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    getDialog().setTitle("Fingerprint for \"Stockline Mobile\"");
    // Touches outside the dialog do not dismiss it; only the buttons or the callback close it.
    getDialog().setCanceledOnTouchOutside(false);
    View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
    ButterKnife.bind(this, v);
    mPassword.setOnEditorActionListener(this);

    // The helper receives the icon and status views to update during scanning, plus this fragment
    // as the listener for onSuccess and onRetry.
    fingerprintHelper = new FingerprintAuthCallback(
        loginActivity.getSystemService(FingerprintManager.class),
        fingerPrintIcon, fingerPrintStatus, this
    );
    fingerPrintUsernameDisplay.setText("Username: " + username);

    updateViewsForMode();

    // Without fingerprint support, the dialog dismisses itself and the login screen focuses its
    // password field. The inflated view is still returned.
    if (!fingerprintHelper.isAvailable()) {
      cancelLogin();
    }

    return v;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME "Go" action is consumed; returning false for any other action leaves it to
    // default handling.
    if (actionId == EditorInfo.IME_ACTION_GO) {
      submitPassword();
      return true;
    }
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Cancelled on every pause; onResume starts a new authentication when the mode is FINGERPRINT.
    fingerprintHelper.cancelAuthentication();
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mode == Mode.FINGERPRINT) {
      // Passes whatever setCryptoObject stored, which is null if it was never called.
      fingerprintHelper.authenticate(cryptoObject);
    }
  }

  @OnClick(R.id.second_dialog_button) public void secondDialogOnClick() {
    // In FINGERPRINT mode this button reads "Use Password" and falls back to the login screen's
    // password field. In the other modes it reads "Ok" and submits.
    if (mode == Mode.FINGERPRINT) {
      cancelLogin();
    } else {
      submitPassword();
    }
  }

  private void updateViewsForMode() {
    // PASSWORD and NEW_FINGERPRINT_ENROLLED share the password pane. For NEW_FINGERPRINT_ENROLLED,
    // the password description is also hidden and the enrolment note and checkbox are shown.
    switch (mode) {
      case PASSWORD:
      case NEW_FINGERPRINT_ENROLLED:
        mSecondDialogButton.setText("Ok");
        mFingerprintContent.setVisibility(View.GONE);
        mBackupContent.setVisibility(View.VISIBLE);
        if (mode == Mode.NEW_FINGERPRINT_ENROLLED) {
          mPasswordDescriptionTextView.setVisibility(View.GONE);
          mNewFingerprintEnrolledTextView.setVisibility(View.VISIBLE);
          mUseFingerprintFutureCheckBox.setVisibility(View.VISIBLE);
        }
        break;
      case FINGERPRINT:
        mSecondDialogButton.setText("Use Password");
        mFingerprintContent.setVisibility(View.VISIBLE);
        mBackupContent.setVisibility(View.GONE);
        break;
    }
  }

  public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
    this.cryptoObject = cryptoObject;
  }

  @Override
  public void onSuccess() {
    // The username goes to the activity before the dialog closes.
    loginActivity.cancelFingerprint(username);
    dismiss();
  }

  
  /**
   * Only stores the value; views already laid out are not redrawn until onCreateView runs again.
   */
  public void setMode(Mode mode) {
    this.mode = mode;
  }

  @Override
  public void onRetry() {
    // A retry request ends the fingerprint attempt and sends the user to password entry on the
    // login screen.
    cancelLogin();
  }
}
