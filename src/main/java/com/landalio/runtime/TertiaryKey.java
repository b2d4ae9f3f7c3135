package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class TertiaryKey {

    private TertiaryKey() {
    }

    public static int value() {
        return SplitMix64.nextInt();
    }
}
