package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class PrimaryKeyProvider {

    private PrimaryKeyProvider() {
    }

    public static int getKey() {
        return SplitMix64.nextInt();
    }
}
