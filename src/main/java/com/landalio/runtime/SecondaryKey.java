package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of RandomSource.
 */
public final class SecondaryKey {

    private SecondaryKey() {
    }

    public static int value() {
        return RandomSource.nextInt();
    }
}
