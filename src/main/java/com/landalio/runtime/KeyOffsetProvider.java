package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of RandomSource.
 */
public final class KeyOffsetProvider {

    private KeyOffsetProvider() {
    }

    public static int offset() {
        return RandomSource.nextInt();
    }
}
