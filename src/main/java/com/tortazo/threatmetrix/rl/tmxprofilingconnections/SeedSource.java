package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Key source of the hidden strings; the same generator as ConstantSourceA.
 */
public final class SeedSource {

    private SeedSource() {
    }

    public static int getSeed() {
        return ConstantSourceA.nextInt();
    }
}
