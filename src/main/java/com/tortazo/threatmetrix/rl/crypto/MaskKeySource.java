package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same source as WarmedSeedSource.
 */
public final class MaskKeySource {

    private MaskKeySource() {
    }

    public static int key() {
        return WarmedSeedSource.getWarmedSeed();
    }
}
