package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as ConstantCodeDecoder.
 */
public final class RandomStateGenerator {

    private RandomStateGenerator() {
    }

    public static int nextValue() {
        return ConstantCodeDecoder.nextValue();
    }
}
