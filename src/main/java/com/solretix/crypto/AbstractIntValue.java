package com.solretix.crypto;

/** A key value that knows whether it is the private half of its pair. */
public abstract class AbstractIntValue implements CipherParameters {
    public final boolean isPrivate;

    public AbstractIntValue(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
