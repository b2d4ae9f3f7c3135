package com.solretix.crypto;

/** A failure to encode (kind 1) or decode (kind 2) data, with the failure that caused it. */
public final class CodecException extends IllegalStateException {
    public final int kind;

    public CodecException(int kind, Throwable cause, String message) {
        super(message, cause);
        this.kind = kind;
    }
}
