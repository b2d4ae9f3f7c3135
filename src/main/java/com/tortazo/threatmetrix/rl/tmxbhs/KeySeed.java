package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as SeedGenerator.
 */
public final class KeySeed {

    private KeySeed() {
    }

    public static int seed() {
        return SeedGenerator.getSeed();
    }
}
