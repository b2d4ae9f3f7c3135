package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Key source of the hidden strings; the same generator as ConstantSourceA.
 */
public final class SeededRandom {

    private SeededRandom() {
    }

    public static int nextInt() {
        return ConstantSourceA.nextInt();
    }
}
