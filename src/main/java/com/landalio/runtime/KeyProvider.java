package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of RandomSource.
 */
public final class KeyProvider {

    private KeyProvider() {
    }

    public static int key() {
        return RandomSource.nextInt();
    }
}
