package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as XorShiftRandom.
 */
public final class KeyGenerator {

    private KeyGenerator() {
    }

    public static int nextKey() {
        return XorShiftRandom.nextSeed();
    }
}
