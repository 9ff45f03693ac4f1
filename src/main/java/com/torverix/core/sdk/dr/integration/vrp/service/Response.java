/*
 * Immutable once built: the fields are final with no setters. code holds a Status code number
 * rather than the enum, so callers compare against Status.getCode().
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

/**
 * The answer to a call: a Status code, its message and the data, null unless the call succeeded.
 * @param <T> the data type
 */
public class Response<T> {

    private final int code;
    private final String message;
    private final T data;

    public Response(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
