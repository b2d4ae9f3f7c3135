package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class KeyOffset {

    private KeyOffset() {
    }

    public static int offset() {
        return SplitMix64.nextInt();
    }
}
