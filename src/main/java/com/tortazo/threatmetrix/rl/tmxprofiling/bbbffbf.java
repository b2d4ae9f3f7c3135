package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same generator as PrngState.
 */
public final class bbbffbf {

    private bbbffbf() {
    }

    public static int r0072r00720072rrr() {
        return PrngState.nextInt();
    }
}
