/*
 * Runs a login form whose Go button sends the typed username and password to a LoginPresenter,
 * which answers through the LoginView callbacks showError and onLoginSuccess. On success the
 * screen returns RESULT_OK and saves the username. It also turns off the saved fingerprint setting
 * when the password just used differs from the one the fingerprint helper decrypts for that
 * account. Closing, skipping or going back returns RESULT_CANCELED. On create it reads the
 * fingerprint setting once and shares it with FingerprintLoginHelper; if the remembered username
 * matches a selected fingerprint account, the fingerprint dialog opens on API 23 and later.
 */
package com.brabetix.settrade.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brabetix.settrade.R;
import com.brabetix.settrade.dialogs.FloatingBannerDialog;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.SelectableItem;
import com.brabetix.settrade.presenter.LoginPresenter;
import com.brabetix.settrade.util.DimenUtil;
import com.brabetix.settrade.util.FingerprintLoginHelper;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.LoginView;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.login_err_tv)
    TextView errorTxtVw;
    @BindView(R.id.login_username_tv)
    ExtendedEditText usernameEdtTxt;
    @BindView(R.id.login_password_tv)
    ExtendedEditText passwordEdtTxt;
    private FloatingBannerDialog bannerDialog;
    private SelectableItem userAccount;
    private FingerprintLoginHelper fingerprintHelper;
    /**
     * Last password handed to the presenter, kept so onLoginSuccess can compare it with the
     * fingerprint-stored one; it starts as an empty string rather than null.
     */
    private String password = "";
    private LoginPresenter loginPresenter;

    private void initFingerprint(String account) {
        // Fingerprint APIs need API 23 (M); on older devices no dialog appears and the user types
        // the password.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper.showFingerprintDialog(account);
        }
    }

    // Turns fingerprint login off when the stored password no longer matches the one just used
    private void checkChangedPassword(String accountName, String newPassword) {
        Context context = AppContextHolder.getInstance().getContext();
        SelectableItem loadedAccount = PreferenceStore.getInstance().getFingerprintSetting(context);
        // Only the account with fingerprint login turned on is checked; for any other username the
        // saved setting is left as it is.
        if (loadedAccount.getName().equals(accountName) && loadedAccount.isSelected()) {
            // The decrypted password is looked up by the same account name matched above.
            String oldPassword = fingerprintHelper.decryptPassword(accountName);
            Log.d("fingerprint", "checkChangedPassword: ");
            // Example: fingerprint is on for "a" with stored password "x"; a login as "a" with "y"
            // clears the selected flag and saves it, so the next start does not open the
            // fingerprint dialog.
            if (!newPassword.equals(oldPassword)) {
                loadedAccount.setSelected(false);
                PreferenceStore.getInstance().saveFingerprintSetting(context, loadedAccount);
            }
        }
    }

    private void cancelAndClose() {
        // The result is set before finish so the caller sees a cancelled login, and the slide-down
        // animation is requested right after finish so it applies to this exit.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    private void showBanner() {
        bannerDialog = new FloatingBannerDialog(this);
        bannerDialog.show();
    }

    @Override
    public void showError(String name, String message) {
        errorTxtVw.setVisibility(View.VISIBLE);
        // An empty name shows the message alone; otherwise the name is prefixed, e.g. name "Ann"
        // and message "wrong password" give "Ann, wrong password".
        if (name.length() <= 0) {
            errorTxtVw.setText(message);
        } else {
            errorTxtVw.setText(name + ", " + message);
        }
    }

    public void cancelFingerprint(String account) {
        // Same API 23 gate as initFingerprint; below it the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper.loginWithFingerprint(account);
        }
    }

    public void saveCredentials(String account, String password) {
        // The password is stored before login starts so onLoginSuccess compares the one actually
        // sent.
        this.password = password;
        loginPresenter.login(account, password);
    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK, new Intent());
        // The username saved and checked is read from the text field, not from any account passed
        // to saveCredentials, so the two can differ when that path is used.
        PreferenceStore.getInstance().saveUsername(usernameEdtTxt.getText().toString());
        checkChangedPassword(usernameEdtTxt.getText().toString(), password);
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    public void focusPasswordField() {
        passwordEdtTxt.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAndClose();
    }

    @OnClick(R.id.imageButton)
    public void onCloseBtnClick() {
        cancelAndClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Created before any click can reach login, and disposed in onStop.
        loginPresenter = new LoginPresenter(this);

        // The stored fingerprint account decides below whether to prompt, and the helper receives
        // the same object.
        userAccount = PreferenceStore.getInstance().getFingerprintSetting(LoginActivity.this);
        fingerprintHelper = new FingerprintLoginHelper(this, userAccount);

        Intent extraIntent = getIntent();
        // Both extras are false when the caller does not supply them.
        boolean showBannerExtra = extraIntent.getBooleanExtra("showBanner", false);
        boolean alertMsgExtra = extraIntent.getBooleanExtra("showAlertMsg", false);
        String username = PreferenceStore.getInstance().getUsername();
        if (showBannerExtra) {
            showBanner();
        }
        if (alertMsgExtra) {
            // The same text view later carries messages from showError.
            errorTxtVw.setVisibility(View.VISIBLE);
            errorTxtVw.setText(getString(R.string.please_login_text));
        }
        usernameEdtTxt.setText(username);
        // The empty check stops the prompt when no username has been remembered; the prompt
        // appears only when the remembered name is the fingerprint account and that account is
        // selected.
        if (!username.equals("") && userAccount.getName().equals(username) && userAccount.isSelected()) {
            initFingerprint(username);
        }
    }

    @OnClick(R.id.login_forgot_tv)
    public void onForgetPasswordClick() {
        Navigator.openCustomTab(LoginActivity.this, "https://www.member-portal.example/#/forgot-password?system=STT&language=th&channel=mobile");
    }

    @OnClick(R.id.login_go_btn)
    public void onGoBtnClick() {
        DimenUtil.hideKeyboard(this);
        // Both fields must be non-empty; text is not trimmed, so spaces count as content.
        if (usernameEdtTxt.getText().toString().length() > 0 && passwordEdtTxt.getText().toString().length() > 0) {
            password = passwordEdtTxt.getText().toString();
            loginPresenter.login(usernameEdtTxt.getText().toString(), password);
            Log.i("notification",String.valueOf(FirebaseInstanceId.getInstance().getToken()));
        } else {
            // The empty name makes showError print the message without a prefix.
            showError("", "Both username and password required");
        }
    }

    @OnClick(R.id.login_register_tv)
    public void onRegisterClick() {
        Navigator.openCustomTab(LoginActivity.this, "https://www.member-portal.example/#/registration?system=STT&language=th&channel=mobile");
    }

    @OnClick(R.id.login_skip_btn)
    public void onSkipBtnClick() {
        cancelAndClose();
    }

    @Override
    protected void onStop() {
        loginPresenter.dispose();
        super.onStop();
    }
}
