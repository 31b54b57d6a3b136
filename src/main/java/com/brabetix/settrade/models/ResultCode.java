/*
 * Carries a call's result: a nullable numeric code, a message, and a success flag that defaults to
 * false.
 */
package com.brabetix.settrade.models;

public class ResultCode {

    private Integer code;

    private String message;

    private boolean success;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
