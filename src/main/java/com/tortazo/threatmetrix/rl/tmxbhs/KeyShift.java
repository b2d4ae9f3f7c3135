package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as ceceece.
 */
public final class KeyShift {

    private KeyShift() {
    }

    public static int shift() {
        return ceceece.cc0063cc0063c();
    }
}
