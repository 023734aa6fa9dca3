package com.teltevex.hrss.student.bean;

/**
 * Envelope of every server reply. Most callers treat code 0 with success true as a good reply;
 * code 303 means the token is no longer valid. data holds the payload of type T.
 */
public class BaseBean<T> {

    private int code;
    private boolean success;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
