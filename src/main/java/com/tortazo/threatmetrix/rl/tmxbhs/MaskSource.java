package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as ceceece.
 */
public final class MaskSource {

    private MaskSource() {
    }

    public static int nextMask() {
        return ceceece.cc0063cc0063c();
    }
}
