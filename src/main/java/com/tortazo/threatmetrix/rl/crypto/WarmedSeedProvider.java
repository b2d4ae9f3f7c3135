package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same source as WarmedSeedSource.
 */
public final class WarmedSeedProvider {

    private WarmedSeedProvider() {
    }

    public static int getWarmedSeed() {
        return WarmedSeedSource.getWarmedSeed();
    }
}
