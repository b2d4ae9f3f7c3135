package com.solretix.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.NamedParameterSpec;

/** Ed448 (RFC 8032) public-key derivation, computed by the platform's EdDSA implementation. */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    /** The 57-byte public key of the 57-byte private seed. */
    public static byte[] derivePublicKey(byte[] seed) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("Ed448");
            // The generator draws the private key from its random source: hand it the seed.
            generator.initialize(NamedParameterSpec.ED448, new SecureRandom() {
                @Override
                public void nextBytes(byte[] bytes) {
                    System.arraycopy(seed, 0, bytes, 0, bytes.length);
                }
            });
            byte[] spki = generator.generateKeyPair().getPublic().getEncoded();
            byte[] point = new byte[57];
            System.arraycopy(spki, spki.length - 57, point, 0, 57);
            return point;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Ed448 is not available", e);
        }
    }
}
