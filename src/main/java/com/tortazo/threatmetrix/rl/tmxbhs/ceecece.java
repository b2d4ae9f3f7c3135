package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as SeedGenerator.
 */
public final class ceecece {

    private ceecece() {
    }

    public static int ccc00630063cc() {
        return SeedGenerator.getSeed();
    }
}
