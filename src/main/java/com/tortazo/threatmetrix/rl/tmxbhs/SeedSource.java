package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; getSeed is SeedGenerator's generator, seedOnce ceceece's.
 */
public final class SeedSource {

    private SeedSource() {
    }

    public static int getSeed() {
        return SeedGenerator.getSeed();
    }

    public static int seedOnce() {
        return ceceece.cc0063cc0063c();
    }
}
