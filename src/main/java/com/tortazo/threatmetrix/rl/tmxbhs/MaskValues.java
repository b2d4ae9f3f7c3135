package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as SeedGenerator.
 */
public final class MaskValues {

    private MaskValues() {
    }

    public static int value() {
        return SeedGenerator.getSeed();
    }
}
