package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of SplitMix64.
 */
public final class NonceSource {

    private NonceSource() {
    }

    public static int nonce() {
        return SplitMix64.nextInt();
    }
}
