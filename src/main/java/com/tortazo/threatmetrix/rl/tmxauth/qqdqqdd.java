package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Key source of the hidden strings; the same generator as CharKeyDecoder.
 */
public final class qqdqqdd {

    private qqdqqdd() {
    }

    public static int d0064dd00640064d() {
        return CharKeyDecoder.getSeed();
    }
}
