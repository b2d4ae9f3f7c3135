package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as RandomSeedSource.
 */
public final class qdqqqdd {

    private qdqqqdd() {
    }

    public static int dd00640064d0064d() {
        return RandomSeedSource.getSeed();
    }
}
