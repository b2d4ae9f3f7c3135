package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class KeyMaskSource {

    private KeyMaskSource() {
    }

    public static int key() {
        return SplitMix64.nextInt();
    }
}
