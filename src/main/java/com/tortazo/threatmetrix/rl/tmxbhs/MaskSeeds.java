package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as ceceece.
 */
public final class MaskSeeds {

    private MaskSeeds() {
    }

    public static int seed() {
        return ceceece.cc0063cc0063c();
    }
}
