package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class Mask08da19 {

    private Mask08da19() {
    }

    public static int value() {
        return XorShiftRandom.nextSeed();
    }
}
