package com.lt.kejudian.net.exception;

/**
 * A response whose result is not 0: carries the server's result code and resultNote.
 */
public class ServerException extends RuntimeException {
    private final int result;
    private final String resultNote;

    public ServerException(int result, String resultNote) {
        super(resultNote);
        this.result = result;
        this.resultNote = resultNote;
    }

    public int getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
