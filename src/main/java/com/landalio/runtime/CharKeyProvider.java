package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of RandomSource.
 */
public final class CharKeyProvider {

    private CharKeyProvider() {
    }

    public static int key() {
        return RandomSource.nextInt();
    }
}
