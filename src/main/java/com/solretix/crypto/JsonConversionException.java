package com.solretix.crypto;

/** A JSON value that cannot be converted to the Java type asked for. */
public final class JsonConversionException extends RuntimeException {

    public JsonConversionException(String message) {
        super(message);
    }

    public JsonConversionException(Throwable cause) {
        super(cause);
    }
}
