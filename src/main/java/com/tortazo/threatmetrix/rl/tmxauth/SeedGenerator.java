package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; getSeed is CharKeyDecoder's generator, nextSeed RandomSeedSource's.
 */
public final class SeedGenerator {

    private SeedGenerator() {
    }

    public static int getSeed() {
        return CharKeyDecoder.getSeed();
    }

    public static int nextSeed() {
        return RandomSeedSource.getSeed();
    }
}
