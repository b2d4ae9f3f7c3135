package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as RandomSeedSource.
 */
public final class ResourceCodeDecoder {

    private ResourceCodeDecoder() {
    }

    public static int getSeed() {
        return RandomSeedSource.getSeed();
    }
}
