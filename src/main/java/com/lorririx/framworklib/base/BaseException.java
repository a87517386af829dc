package com.lorririx.framworklib.base;

/**
 * A failed request as the view models see it: the server's code and message, or the local failure
 * (no connection, unreadable answer) with an empty code.
 */
public class BaseException extends Exception {

    private final String errorCode;
    private final String errorMessage;

    public BaseException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public BaseException(Throwable cause) {
        super(cause);
        this.errorCode = "";
        this.errorMessage = cause.getMessage() != null ? cause.getMessage() : cause.toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
