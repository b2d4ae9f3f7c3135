package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; nextMask is CharKeyDecoder's generator, nextSeed ConstantCodeDecoder's.
 */
public final class MaskGenerator {

    private MaskGenerator() {
    }

    public static int nextMask() {
        return CharKeyDecoder.getSeed();
    }

    public static int nextSeed() {
        return ConstantCodeDecoder.nextValue();
    }
}
