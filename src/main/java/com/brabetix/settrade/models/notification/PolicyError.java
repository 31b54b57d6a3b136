/*
 * Plain holder for an error's title and message; Gson fills both from the keys title and message,
 * and the setters let code build or change one directly.
 */
package com.brabetix.settrade.models.notification;

import com.google.gson.annotations.SerializedName;

public class PolicyError {
    @SerializedName("title") private String title;
    @SerializedName("message") private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
