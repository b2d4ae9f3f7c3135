package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of CharKeyProviderD.
 */
public final class KeySeedProvider {

    private KeySeedProvider() {
    }

    public static int seed() {
        return CharKeyProviderD.nextInt();
    }
}
