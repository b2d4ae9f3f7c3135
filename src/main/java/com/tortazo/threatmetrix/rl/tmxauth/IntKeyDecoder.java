package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class IntKeyDecoder {

    private IntKeyDecoder() {
    }

    public static int nextSeed() {
        return XorShiftRandom.nextSeed();
    }
}
