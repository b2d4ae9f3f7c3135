package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same warmed generator as tmxdsh.XorShiftRandom.
 */
public final class WarmedSeedSource {

    private WarmedSeedSource() {
    }

    public static int getWarmedSeed() {
        return com.tortazo.threatmetrix.rl.tmxdsh.XorShiftRandom.getWarmedSeed();
    }
}
