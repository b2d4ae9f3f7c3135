package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class QuaternaryKey {

    private QuaternaryKey() {
    }

    public static int value() {
        return SeedGenerator.getSeed();
    }
}
