package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class KeySeed {

    private KeySeed() {
    }

    public static int seed() {
        return SeedGenerator.getSeed();
    }
}
