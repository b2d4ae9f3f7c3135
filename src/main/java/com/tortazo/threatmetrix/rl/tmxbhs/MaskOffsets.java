package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XoroshiroKey.
 */
public final class MaskOffsets {

    private MaskOffsets() {
    }

    public static int offset() {
        return XoroshiroKey.nextInt();
    }
}
