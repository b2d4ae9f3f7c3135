package com.landalio.rl.android;

/**
 * Thrown to the host (the Flutter bridge) when a call about a keyboard target can't be done; the
 * error code says why.
 */
public class FlutterJavaInterfaceException extends Exception {

    private final ErrorCode errorCode;

    public FlutterJavaInterfaceException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public enum ErrorCode {
        ENTRY_EXISTS_FOR_ID("A keyboard target is already registered under this id");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
