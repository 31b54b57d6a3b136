/*
 * Drives fingerprint login for LoginActivity using the credentials item that
 * FingerprintCrypto.encryptAndStore saved, whose title holds the encrypted password and whose code
 * holds its IV. showFingerprintDialog first checks for a secure lock screen and an enrolled
 * fingerprint. It then builds a decrypt cipher from the stored IV and hands it to the
 * authentication dialog wrapped in a CryptoObject. loginWithFingerprint and decryptPassword each
 * build their own cipher and decrypt the password; the first passes it with the username to the
 * activity's saveCredentials, and the second returns it.
 */
package com.brabetix.settrade.util;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.dialogs.FingerprintAuthenticationDialogFragment;
import com.brabetix.settrade.models.SelectableItem;

import javax.crypto.Cipher;

public class FingerprintLoginHelper {

    LoginActivity activity;
    SelectableItem credentials;

    public FingerprintLoginHelper(LoginActivity context, SelectableItem credentials) {
        activity = context;
        this.credentials = credentials;
    }

    /**
     * Below API 23 the method does nothing; each failed check shows a Toast and returns without
     * opening the dialog.
     */
    public void showFingerprintDialog(String username){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Set up the crypto object for later. The object will be authenticated by use
            // of the fingerprint.
            KeyguardManager keyguardManager =
                    activity.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager =
                    activity.getSystemService(FingerprintManager.class);
            if (!keyguardManager.isKeyguardSecure()) {
                // Show a message that the user hasn't set up a lock screen.

                Toast.makeText(activity,
                        "Secure lock screen hasn't set up.\n"
                                + "Go to 'Settings -> Security -> Fingerprint' to set up a fingerprint",
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (fingerprintManager == null || !fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(activity,
                        "Go to 'Settings -> Security -> Fingerprint' and register at least one fingerprint",
                        Toast.LENGTH_LONG).show();
                return;
            }
            FingerprintCrypto fingerprintCrypto = new FingerprintCrypto(activity);
            // The cipher is built before the availability check, so a keystore failure surfaces
            // here as a RuntimeException even when no dialog would be shown.
            Cipher cipher = fingerprintCrypto.createDecryptCipher(credentials.getCode());
            if(fingerprintCrypto.isFingerprintAvailable()){
                FingerprintAuthenticationDialogFragment fragment
                        = FingerprintAuthenticationDialogFragment.newInstance(username);
                FingerprintManager.CryptoObject cryptoObject
                        = new FingerprintManager.CryptoObject(cipher);
                // The crypto object and mode are set before show, so both are in place when the
                // dialog is displayed.
                fragment.setCryptoObject(cryptoObject);
                fragment.setMode(FingerprintAuthenticationDialogFragment.Mode.FINGERPRINT);
                fragment.show(activity.getFragmentManager(), "STT Dialog");
            }
        }
    }

    public void loginWithFingerprint(String username){
        FingerprintCrypto fingerprintCrypto = new FingerprintCrypto(activity);
        Log.d("fingerprint", "decryptPasswordAndLogin: password " + credentials.getTitle());
        Log.d("fingerprint", "decryptPasswordAndLogin: iv " + new String( credentials.getCode()));
        Cipher cipher = fingerprintCrypto.createDecryptCipher(credentials.getCode());
        // If decryption fails, decryptData returns an empty string, and that empty password is
        // still passed to saveCredentials.
        String password = fingerprintCrypto.decryptData(activity, cipher, credentials);
        activity.saveCredentials(username,  password);
        Log.d("fingerprint", "password decrypted");
    }

    public String decryptPassword(String username){
        FingerprintCrypto fingerprintCrypto = new FingerprintCrypto(activity);
        Log.d("fingerprint", "decryptPassword: password " + credentials.getTitle());
        Log.d("fingerprint", "decryptPassword: iv " + new String( credentials.getCode()));
        Cipher cipher = fingerprintCrypto.createDecryptCipher(credentials.getCode());
        // Decrypts the same way as loginWithFingerprint but saves nothing; an empty string means
        // decryption failed or the API level is below 23.
        return fingerprintCrypto.decryptData(activity, cipher, credentials);
    }

}
