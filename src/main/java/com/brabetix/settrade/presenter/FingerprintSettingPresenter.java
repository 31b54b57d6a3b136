package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.dialogs.FingerprintSettingDialog;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.LoadListener;
import com.brabetix.settrade.models.notification.PolicyError;

/**
 * Connects the fingerprint setting dialog to ApiManager. Authentication saves the password, and
 * a result shows its message as an error in the dialog.
 */
public class FingerprintSettingPresenter implements LoadListener {
    FingerprintSettingDialog dialog;

    public FingerprintSettingPresenter(FingerprintSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAuthenticated() {
        dialog.savePassword();
    }

    @Override
    public void onResult(PolicyError message) {
        // message must not be null, because getMessage is called twice without a check.
        Log.d("fingerprint", "renderErrorMessage: " + message.getMessage());
        dialog.showError(message.getMessage());
    }

    public void authenticateUser(String username, String password) {
        ApiManager.getInstance().authenticateUser(username, password, dialog, this);
    }
}
