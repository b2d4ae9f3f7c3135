package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKeyD940.
 */
public final class bfbffbf {

    private bfbffbf() {
    }

    public static int r0072rrr0072rr() {
        return XorKeyD940.value();
    }
}
