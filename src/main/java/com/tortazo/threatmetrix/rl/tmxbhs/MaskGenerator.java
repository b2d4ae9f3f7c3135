package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as SeedGenerator.
 */
public final class MaskGenerator {

    private MaskGenerator() {
    }

    public static int nextMask() {
        return SeedGenerator.getSeed();
    }
}
