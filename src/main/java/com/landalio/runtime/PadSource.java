package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SeedGenerator.
 */
public final class PadSource {

    private PadSource() {
    }

    public static int pad() {
        return SeedGenerator.getSeed();
    }
}
