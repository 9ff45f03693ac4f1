/*
 * Callers' messages start with the enum's message and append a bracketed reason, as in "No Content
 * [ Solution null ]" from DefaultCallerTest.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

/**
 * The states a call ends in, with HTTP-like codes.
 */
public enum Status {
    SUCCESS(200, "Success"),
    NO_CONTENT(204, "No Content"),
    PRECONDITION_FAILED(412, "Precondition Failed"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error");

    private final int code;
    private final String message;

    Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
