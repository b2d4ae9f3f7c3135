package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class KeySaltProvider {

    private KeySaltProvider() {
    }

    public static int salt() {
        return SeedGenerator.getSeed();
    }
}
