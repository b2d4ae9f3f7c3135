package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as CharKeyDecoder.
 */
public final class MaskA29fbb {

    private MaskA29fbb() {
    }

    public static int value() {
        return CharKeyDecoder.getSeed();
    }
}
