package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as SeedGenerator.
 */
public final class SeedStore {

    private SeedStore() {
    }

    public static int getSeed() {
        return SeedGenerator.getSeed();
    }
}
