/*
 * Passes both constructor arguments to AbstractByteValue and adds a keyBytes array, null until
 * assigned.
 */
package com.solretix.crypto;

public final class EncodedParameters extends AbstractByteValue {
    public byte[] keyBytes;

    public EncodedParameters(Object value, boolean z) {
        super(value, z);
    }
}
