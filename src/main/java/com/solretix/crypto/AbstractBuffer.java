package com.solretix.crypto;

/** Base of the buffers that hold secret bytes. */
public abstract class AbstractBuffer {

    public AbstractBuffer(int ignored) {
    }
}
