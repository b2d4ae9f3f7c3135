package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as RandomSeedSource.
 */
public final class Mask57a7b9 {

    private Mask57a7b9() {
    }

    public static int value() {
        return RandomSeedSource.getSeed();
    }
}
