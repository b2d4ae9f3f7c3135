package aead;

import bytes.ByteSequence;

import crypto.KeyPrimitive;

import primitives.FipsCompatibility;

/** AES-SIV with a 64-byte key, its output starting with the key's prefix. */
public final class SivCipher implements KeyPrimitive {
    public static final FipsCompatibility CONFIG = FipsCompatibility.ALGORITHM_NOT_FIPS;

    public final byte[] key;
    public final ByteSequence outputPrefix;

    public SivCipher(byte[] key, ByteSequence outputPrefix) {
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
