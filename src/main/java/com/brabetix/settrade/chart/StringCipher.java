/*
 * Encrypts a string to lowercase hex and back. The text is encoded with the platform default
 * charset, run through AesCipher with a fixed 16-byte key and IV taken from string literals, and
 * hex-coded with HexCodec.
 */
package com.brabetix.settrade.chart;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class StringCipher {

    public static String encrypt(String plainText)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Both methods must build the key and IV from the same literals, or decryption fails on
        // padding.
        byte[] secretKey = "AES_KEY_16_BYTES".getBytes();
        byte[] initialVector = "bouncycastle1234".getBytes();
        byte[] cipherText = AesCipher.encrypt(plainText.getBytes(), secretKey, initialVector);
        // The hex text is twice the ciphertext length: a 5-character ASCII string pads to 16 bytes
        // and becomes 32 hex characters.
        String hex = HexCodec.toHex(cipherText);
        return hex;
    }

    public static String decrypt(String cipherText)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] secretKey = "AES_KEY_16_BYTES".getBytes();
        byte[] initialVector = "bouncycastle1234".getBytes();
        // The input must be the even-length hex that encrypt produces. Malformed hex throws
        // IllegalArgumentException from HexCodec before any decryption.
        byte[] decrypted = AesCipher.decrypt(HexCodec.fromHex(cipherText), secretKey, initialVector);
        // Decoding uses the default charset, so it matches encrypt only when both run under the
        // same default.
        return new String(decrypted);
    }

}
