/*
 * Adds a public byte array to its parent, which receives the source object and the shared flag.
 */
package com.solretix.crypto;

public final class BinaryValue extends AbstractByteValue {

    public byte[] data;

    public BinaryValue(Object source, boolean shared) {
        super(source, shared);
    }

}
