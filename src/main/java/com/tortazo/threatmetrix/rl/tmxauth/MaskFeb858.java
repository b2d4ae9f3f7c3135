package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as ConstantCodeDecoder.
 */
public final class MaskFeb858 {

    private MaskFeb858() {
    }

    public static int value() {
        return ConstantCodeDecoder.nextValue();
    }
}
