/*
 * Turns a payload map into a JSON string and encrypts it with StringCipher. The ciphertext is held
 * under the encrypted_request key for Gson to serialize.
 */
package com.brabetix.settrade.models.request;

import com.google.gson.annotations.SerializedName;
import com.brabetix.settrade.chart.StringCipher;

import java.security.GeneralSecurityException;
import java.util.Map;

import org.json.JSONObject;

public class EncryptedRequest {
    @SerializedName("encrypted_request")
    private String encryptedRequest;

    public EncryptedRequest(Map payload) {
        String plainText = new JSONObject(payload).toString();
        // If encryption throws GeneralSecurityException, the stack trace is printed,
        // encryptedRequest stays null, and the getter returns null.
        try {
            this.encryptedRequest = StringCipher.encrypt(plainText);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    public String getEncryptedRequest() {
        return encryptedRequest;
    }
}
