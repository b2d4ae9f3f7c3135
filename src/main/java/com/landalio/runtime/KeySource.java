package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class KeySource {

    private KeySource() {
    }

    public static int nextInt() {
        return SeedGenerator.getSeed();
    }
}
