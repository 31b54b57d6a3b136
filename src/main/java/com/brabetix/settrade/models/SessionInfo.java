/*
 * Carries a userref and a session id that Gson parses from "userref" and "session_id"; both stay
 * null if absent.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class SessionInfo {

    @SerializedName("userref")
    private String userref;

    @SerializedName("session_id")
    private String sessionId;

    public String getUserref() {
        return userref;
    }

    public String getSessionId() {
        return sessionId;
    }
}
