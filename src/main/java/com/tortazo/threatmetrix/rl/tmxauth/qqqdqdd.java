package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as ConstantCodeDecoder.
 */
public final class qqqdqdd {

    private qqqdqdd() {
    }

    public static int d00640064006400640064d() {
        return ConstantCodeDecoder.nextValue();
    }
}
