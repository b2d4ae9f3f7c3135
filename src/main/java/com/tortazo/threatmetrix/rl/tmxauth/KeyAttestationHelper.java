package com.tortazo.threatmetrix.rl.tmxauth;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Helper for setting the attestation challenge on a {@link KeyGenParameterSpec.Builder}.
 */
public class KeyAttestationHelper {
    // Counters of the opaque guard checks.
    public static int guardOne = 1;
    public static int guardCounter = 74;
    public static int guardState;
    public static int guardModulus = 2;

    private KeyAttestationHelper() { }

    public static int guardReset() {
        return 61;
    }

    public static KeyGenParameterSpec.Builder applyAttestationChallenge(final KeyGenParameterSpec.Builder builder,
            final byte[] challengeBytes) {
        return builder.setAttestationChallenge(challengeBytes);
    }
}
