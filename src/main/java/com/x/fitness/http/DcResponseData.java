package com.x.fitness.http;

/**
 * The server's envelope around every answer: code (10000 or 200 for success), message, data.
 */
public class DcResponseData<T> {

    private int code;
    private String message;
    /**
     * Stays null when the answer carries no data; check code first.
     */
    private T data;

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
