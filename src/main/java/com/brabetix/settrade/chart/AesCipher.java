/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, using the
 * BouncyCastle provider registered when the class loads. Each call builds its own key spec, IV
 * spec and Cipher, so the methods keep no state between calls.
 */
package com.brabetix.settrade.chart;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    static {
        // The provider must be registered before any getInstance call that names "BC", or both
        // methods fail with NoSuchProviderException. The static block runs once, on first use of
        // the class.
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }

    public static byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, the AES block size, or init
        // throws.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        // PKCS7 always pads, so the output is the input length rounded up to the next multiple of
        // 16, with a full extra block when the input is already aligned: 5 bytes give 16 and 16
        // bytes give 32.
        byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }

    public static byte[] decrypt(byte[] cipherText, byte[] key, byte[] initialVector)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // An input whose length is not a multiple of 16 throws IllegalBlockSizeException, and a
        // mismatched key, IV or data usually throws BadPaddingException.
        byte[] plainText = cipher.doFinal(cipherText);
        return plainText;
    }
}
