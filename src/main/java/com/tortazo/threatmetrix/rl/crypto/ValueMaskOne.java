package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same generator as RandomSeeder.
 */
public final class ValueMaskOne {

    private ValueMaskOne() {
    }

    public static int getSeed() {
        return RandomSeeder.getSeed();
    }
}
