package com.solretix.crypto;

/** An Ed448 public key: the 57-byte encoding of its curve point. */
public final class PublicKey extends AbstractIntValue {
    public final byte[] encoded;

    public PublicKey(byte[] encoded) {
        super(false);
        if (encoded.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        this.encoded = encoded.clone();
    }
}
