/*
 * Asks the signed-in user to re-enter their password before fingerprint login is set up. The
 * username comes from PreferenceStore. Submit reads the typed password and passes both values to
 * FingerprintSettingPresenter. savePassword and showError are public so the outcome can be
 * reported back: savePassword encrypts and stores the pair through FingerprintCrypto and closes,
 * and showError displays a message. Cancel clears the form and tells SettingFragment to reset its
 * switch.
 */
package com.brabetix.settrade.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.brabetix.settrade.R;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.presenter.FingerprintSettingPresenter;
import com.brabetix.settrade.fragments.SettingFragment;
import com.brabetix.settrade.util.FingerprintCrypto;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;

public class FingerprintSettingDialog extends RxDialogFragment {
    private String username;
    private String password;
    private FingerprintSettingPresenter passwordChecker;
    private SettingFragment settingFragment;

    @BindView(R.id.password_tv) ExtendedEditText passwordTv;
    @BindView(R.id.username_tv) PrimaryTextView usernameTv;
    @BindView(R.id.error_msg) PrimaryTextView errorMsgTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fingerprint_setting_dialog, container, false);
        // The presenter gets this dialog so it can reach savePassword and showError.
        passwordChecker = new FingerprintSettingPresenter(this);
        ButterKnife.bind(this, view);
        // Runs after binding, because resetForm writes to the bound views.
        resetForm();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void resetForm() {
        // Reloaded on each reset, so the label tracks the currently stored username.
        username = PreferenceStore.getInstance().getUsername();
        getDialog().setCanceledOnTouchOutside(false);
        passwordTv.setText("");
        usernameTv.setText("Username : "+username);
        errorMsgTv.setVisibility(View.GONE);
    }

    public void setSettingFragment(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    /**
     * Stores the username and password captured at the last submit; the form is then cleared and
     * the dialog closes.
     */
    public void savePassword(){
        FingerprintCrypto crypto = new FingerprintCrypto(getActivity());
        crypto.encryptAndStore(username, password);
        resetForm();
        dismiss();
    }

    public void showError(String errorMsg){
        errorMsgTv.setText(errorMsg);
        errorMsgTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.check_password_cancel_btn) public void clickCancel(){
        resetForm();
        // settingFragment must have been supplied through setSettingFragment, or this call throws
        // NullPointerException.
        settingFragment.resetSwitch();
        dismiss();
    }

    @OnClick(R.id.check_password_submit_btn) public void clickSubmitPassword(){
        // The username is read again at submit time, not taken from the value shown when the form
        // was reset.
        username = PreferenceStore.getInstance().getUsername();
        password = String.valueOf(passwordTv.getText());
        passwordChecker.authenticateUser(username , password);
    }

}
