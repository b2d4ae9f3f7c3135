/*
 * Holds a 57-byte seed, filled from a SecureRandom or copied from a caller's array. The PublicKey
 * is derived from the seed through KeyDerivation.derivePublicKey on first request and then kept.
 */
package com.solretix.crypto;

import java.security.SecureRandom;

public final class PrivateKeySeed extends AbstractIntValue {
    public final byte[] seed = new byte[57];

    public PublicKey publicKey;

    public PrivateKeySeed(SecureRandom secureRandom) {
        super(true);
        if (this.seed.length != 57) {
            throw new IllegalArgumentException("k");
        }
        secureRandom.nextBytes(this.seed);
    }

    public PrivateKeySeed(byte[] bArr) {
        super(true);
        if (bArr.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        // The bytes are copied into the field array, so later changes to the caller's array do not
        // reach the seed.
        System.arraycopy(bArr, 0, this.seed, 0, 57);
    }

    public final PublicKey getPublicKey() {
        PublicKey key;
        // Locking on the seed array makes concurrent first calls derive the key once and return
        // the same PublicKey.
        synchronized (this.seed) {
            if (this.publicKey == null) {
                this.publicKey = new PublicKey(KeyDerivation.derivePublicKey(this.seed));
            }
            key = this.publicKey;
        }
        return key;
    }
}
