package com.lt.kejudian.net.exception;

/**
 * Error handed to the observers: a server result code (result != 0) or one of
 * ExceptionHandle.ERROR, with the message to show.
 */
public class ApiException extends Exception {
    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
