package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of CharKeyProviderD.
 */
public final class KeyMask {

    private KeyMask() {
    }

    public static int mask() {
        return CharKeyProviderD.nextInt();
    }
}
