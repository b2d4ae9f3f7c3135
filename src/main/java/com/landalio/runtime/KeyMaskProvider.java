package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class KeyMaskProvider {

    private KeyMaskProvider() {
    }

    public static int mask() {
        return SplitMix64.nextInt();
    }
}
