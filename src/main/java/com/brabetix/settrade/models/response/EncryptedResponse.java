/*
 * Gson model holding the string under key encrypted_response, returned exactly as received with no
 * decryption here.
 */
package com.brabetix.settrade.models.response;

import com.google.gson.annotations.SerializedName;

public class EncryptedResponse {
    @SerializedName("encrypted_response")
    private String encryptedResponse;

    public String getEncryptedResponse() {
        return encryptedResponse;
    }
}
