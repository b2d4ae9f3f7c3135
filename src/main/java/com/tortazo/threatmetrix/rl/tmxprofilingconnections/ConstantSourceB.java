package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class ConstantSourceB {

    private ConstantSourceB() {
    }

    public static int nextInt() {
        return XorShiftRandom.nextInt();
    }
}
