package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class qddqqdd {

    private qddqqdd() {
    }

    public static int ddd006400640064d() {
        return XorShiftRandom.nextSeed();
    }
}
