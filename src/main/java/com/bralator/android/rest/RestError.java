package com.bralator.android.rest;

/**
 * Why a call failed: the HTTP status (0 when no answer came) and a message.
 */
public class RestError {

    private final int statusCode;
    private final String message;

    public RestError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
