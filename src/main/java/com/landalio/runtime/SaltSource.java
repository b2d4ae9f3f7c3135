package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of RandomSource.
 */
public final class SaltSource {

    private SaltSource() {
    }

    public static int salt() {
        return RandomSource.nextInt();
    }
}
