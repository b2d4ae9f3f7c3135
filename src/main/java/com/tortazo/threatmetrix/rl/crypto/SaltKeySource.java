package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same generator as SeededRandom.
 */
public final class SaltKeySource {

    private SaltKeySource() {
    }

    public static int key() {
        return SeededRandom.nextRandomValue();
    }
}
