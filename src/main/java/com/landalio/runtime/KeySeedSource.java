package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class KeySeedSource {

    private KeySeedSource() {
    }

    public static int seed() {
        return SplitMix64.nextInt();
    }
}
