/*
 * Shows one switch that turns fingerprint login on or off for the signed-in user. onCreateView
 * binds the switch and creates a FingerprintSettingDialog that holds a reference back to this
 * fragment, plus a FingerprintCrypto helper. onResume loads the saved setting from PreferenceStore
 * into the switch and only then attaches the change listener. Turning the switch on opens the
 * dialog when the device supports fingerprints, and turning it off writes a deselected setting
 * back to the store.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.dialogs.FingerprintSettingDialog;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.SelectableItem;
import com.brabetix.settrade.util.FingerprintCrypto;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends ProgressDialogFragment{

    @BindView(R.id.fingerprint_switch)
    Switch fingerprintSwitch;

    FingerprintSettingDialog fingerprintDialog;
    FingerprintCrypto fingerprintHelper;

    boolean fingerprintEnabled = false;

    public static SettingFragment newInstance() { return new SettingFragment(); }

    /**
     * Keeps the stored item's name and only clears its selected flag before saving it back.
     */
    private void disableFingerprint() {
        SelectableItem setting = PreferenceStore.getInstance().getFingerprintSetting(getContext());
        setting.setSelected(false);
        PreferenceStore.getInstance().saveFingerprintSetting(getContext(),setting);
    }

    private void initSetting() {
        SelectableItem fingerprintSetting = PreferenceStore.getInstance().getFingerprintSetting(getActivity());
        String userId = PreferenceStore.getInstance().getUsername();
        Log.d("fingerprint","initSetting: " + userId + " " + fingerprintSetting.getName() + " " + fingerprintSetting.isSelected());
        // The switch is on only when the saved setting belongs to the current username and is
        // selected; a setting saved under another username reads as off.
        if (fingerprintSetting.getName().equals(userId) && fingerprintSetting.isSelected() == true ) {
            Log.d("fingerprint","initSetting: setChecked(true)");
            fingerprintEnabled = true;
        } else {
            Log.d("fingerprint","initSetting: setChecked(false)");
            fingerprintEnabled = false;
        }
        fingerprintSwitch.setChecked(fingerprintEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting, container, false);

        ButterKnife.bind(this,v);

        fingerprintDialog = new FingerprintSettingDialog();
        fingerprintDialog.setSettingFragment(this);

        Log.d("fingerprint", "onCreateView: setting fragment");
        ((HomeActivity)getActivity()).showTitle("Fingerprint");
        fingerprintSwitch.setChecked(false);
        fingerprintHelper = new FingerprintCrypto(getActivity());

        return v;
    }

    /**
     * Moves the switch off directly; any store update comes from the change listener, if one is
     * attached.
     */
    public void resetSwitch() {
        fingerprintSwitch.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new Placeholders.IdleState());

        Log.d("fingerprint", "onResume: setting fragment");
        // initSetting runs before the listener is set, so on the first resume, loading the saved
        // state into the switch is not treated as a user toggle.
        initSetting();

        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The fragment keeps its own state; enabling needs a secure lock screen and fingerprint set up
                fingerprintEnabled = !fingerprintEnabled;
                fingerprintSwitch.setChecked(fingerprintEnabled);
                // Enabling goes through the dialog when FingerprintCrypto reports availability;
                // otherwise a toast explains why, and the flag and switch go back to off.
                if (fingerprintEnabled) {
                    if (fingerprintHelper.isFingerprintAvailable()) {
                        fingerprintDialog.show(getFragmentManager(), "Fingerprint Setting Dialog");
                    } else {
                        Toast.makeText(AppContextHolder.getInstance().getContext(),"Secure lock screen or fingerprint hasn\'t set up.",Toast.LENGTH_LONG).show();
                        fingerprintEnabled = false;
                        fingerprintSwitch.setChecked(fingerprintEnabled);
                    }
                } else {
                    disableFingerprint();
                }
            }
        });
    }
}
