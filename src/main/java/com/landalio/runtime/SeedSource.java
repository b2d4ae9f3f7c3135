package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class SeedSource {

    private SeedSource() {
    }

    public static int nextInt() {
        return SplitMix64.nextInt();
    }
}
