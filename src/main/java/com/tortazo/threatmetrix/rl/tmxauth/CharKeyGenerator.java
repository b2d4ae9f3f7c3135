package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as RandomSeedSource.
 */
public final class CharKeyGenerator {

    private CharKeyGenerator() {
    }

    public static int nextSeed() {
        return RandomSeedSource.getSeed();
    }
}
