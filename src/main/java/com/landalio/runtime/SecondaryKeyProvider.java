package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class SecondaryKeyProvider {

    private SecondaryKeyProvider() {
    }

    public static int getKey() {
        return SeedGenerator.getSeed();
    }
}
