package com.solretix.crypto;

import java.security.SecureRandom;

/** The shared source of randomness for callers that bring none. */
public final class RandomSource {
    private static SecureRandom shared;

    private RandomSource() {
    }

    /** Creates the shared source on first use. */
    public static synchronized void initialize() {
        if (shared == null) {
            shared = new SecureRandom();
        }
    }

    public static SecureRandom newRandom() {
        initialize();
        return shared;
    }
}
