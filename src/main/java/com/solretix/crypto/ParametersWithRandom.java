package com.solretix.crypto;

import java.security.SecureRandom;

/** Key parameters paired with the randomness source a signer is to use. */
public final class ParametersWithRandom implements CipherParameters {
    public final CipherParameters parameters;
    public final SecureRandom random;

    public ParametersWithRandom(CipherParameters parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
