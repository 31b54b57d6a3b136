/*
 * Keeps a login password encrypted with an AES key held in the Android keystore under the alias
 * streaming_key. encryptAndStore creates the key if needed, encrypts the password, and saves the
 * Base64 ciphertext and IV in a SelectableItem through PreferenceStore. Decryption later needs a
 * cipher that createDecryptCipher builds from that saved IV, passed to decryptData together with
 * the same item. The key must already exist before createDecryptCipher runs. Keystore and cipher
 * setup errors are rethrown as RuntimeException, while decryption errors only show a Toast and
 * yield an empty string.
 */
package com.brabetix.settrade.util;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.SelectableItem;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintCrypto {

    /**
     * Static, so once any instance has created or found the key, later instances in the same
     * process skip the keystore check entirely.
     */
    private static boolean keyCreated = false;
    private Activity activity;

    public FingerprintCrypto(Activity context) {
        activity = context;
    }

    public Cipher createEncryptCipher() {
        Cipher cipher = null;
        try {
            createKey();

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("streaming_key", null);
            // The encrypt cipher gets no IV here; because the key requires randomized encryption,
            // the keystore picks a fresh IV on init, which encryptAndStore reads back.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

        } catch (NoSuchAlgorithmException | KeyStoreException | NoSuchPaddingException | IOException e) {
            throw new RuntimeException(e);
        } catch (KeyPermanentlyInvalidatedException | UnrecoverableKeyException | CertificateException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (InvalidKeyException e1) {
            throw new RuntimeException("Failed to init Cipher", e1);
        }
        return cipher;
    }

    public Cipher createDecryptCipher(String iv) {
        Cipher cipher = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("streaming_key", null);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The IV must be the exact bytes saved at encryption time; Base64.decode also accepts
            // the line breaks that Base64.DEFAULT encoding inserted.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);


        } catch (NoSuchAlgorithmException | NoSuchPaddingException | KeyPermanentlyInvalidatedException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
        return cipher;
    }

    public void encryptAndStore(String username, String password) {
        Cipher cipher = createEncryptCipher();
        SelectableItem fingerPrintSetting = new SelectableItem();

        // String.getBytes uses the platform default charset, as does the new String in
        // decryptData, so both sides must agree for the password to round-trip.
        try { byte[] encrypted = cipher.doFinal(password.getBytes());
            byte[] encryptionIv = cipher.getIV();

            // Decryption relies on this field mapping: name holds the username, title the Base64
            // ciphertext and code the Base64 IV.
            fingerPrintSetting.setName(username);
            fingerPrintSetting.setTitle(Base64.encodeToString(encrypted, Base64.DEFAULT)); //password
            fingerPrintSetting.setCode(Base64.encodeToString(encryptionIv, Base64.DEFAULT)); //iv
            fingerPrintSetting.setSelected(true);

            PreferenceStore.getInstance().saveFingerprintSetting(AppContextHolder.getInstance().getContext(), fingerPrintSetting);

        } catch (IllegalBlockSizeException | BadPaddingException e) {
            // On failure the exception is only printed and nothing is saved.
            e.printStackTrace(); }
    }


    public boolean isFingerprintAvailable() {
        boolean available = false;
        // Below API 23 this reports false; otherwise it needs both detected hardware and at least
        // one enrolled fingerprint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager =
                    activity.getSystemService(FingerprintManager.class);
            if (fingerprintManager == null) {
                return false;
            }
            Log.d("fingerprint", "isFingerprintAuthAvailable: isHardwareDetected " + fingerprintManager.isHardwareDetected());
            Log.d("fingerprint", "isFingerprintAuthAvailable: hasEnrolledFingerprints " + fingerprintManager.hasEnrolledFingerprints());
            available = fingerprintManager.isHardwareDetected() &&
                    fingerprintManager.hasEnrolledFingerprints();
        }

        return available;
    }

    public void createKey() {
        if(!keyCreated) {
            Log.d("fingerprint", "createKey: " + keyCreated);
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                String keyName = "streaming_key";
                // An existing key under the alias is reused rather than replaced, so data
                // encrypted in earlier runs stays decryptable.
                if (!keyStore.containsAlias(keyName)) {
                    // The spec limits the key to 256-bit AES in CBC mode with PKCS7 padding, which
                    // is why both cipher factories ask for AES/CBC/PKCS7Padding.
                    keyGenerator.init(new KeyGenParameterSpec.Builder(keyName,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setKeySize(256)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationValidityDurationSeconds(-1)
                            .setRandomizedEncryptionRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(false)
                            .build());

                    keyGenerator.generateKey();
                }
                // The flag is set only after the keystore calls succeed, so a failed attempt is
                // tried again on the next call.
                keyCreated = true;
            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException | KeyStoreException | NoSuchProviderException exc) {
                throw new RuntimeException(exc);
            }
        }
    }

    public String decryptData(Activity caller, Cipher cipher, SelectableItem credentials){
        String extractedData = "";
        // Below API 23, or when doFinal fails, the empty string in extractedData is returned; a
        // wrong IV or key typically shows up as BadPaddingException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                byte[] deciphered = cipher.doFinal(Base64.decode(credentials.getTitle(), Base64.DEFAULT));
                return new String( deciphered);
            } catch (BadPaddingException e) {
                Toast.makeText(caller, "Failed to decrypt the data with the generated key. Retry the purchase",
                        Toast.LENGTH_LONG).show();
                Log.e("error", "Failed to encrypt the data with the generated key." + e.getMessage());
            } catch (IllegalBlockSizeException e) {
                Toast.makeText(caller, "Failed to decrypt the data with the generated key. Retry the purchase",
                        Toast.LENGTH_LONG).show();
                Log.e("error", "Failed to encrypt the data with the generated key." + e.getMessage());
            }
        }
        return extractedData;
    }

}
