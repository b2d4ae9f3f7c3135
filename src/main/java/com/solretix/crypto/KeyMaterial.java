package com.solretix.crypto;

/** A private key's encoded value, with the algorithm it is for. */
public final class KeyMaterial extends AbstractByteValue {
    public final byte[] keyData;

    public KeyMaterial(byte[] keyData, AlgorithmParams parameters) {
        super(parameters, true);
        this.keyData = keyData;
    }
}
