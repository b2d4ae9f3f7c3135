package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class SeedSupplier {

    private SeedSupplier() {
    }

    public static int getSeed() {
        return XorShiftRandom.nextInt();
    }
}
