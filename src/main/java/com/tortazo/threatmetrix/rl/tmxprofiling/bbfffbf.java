package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKeyC7C1.
 */
public final class bbfffbf {

    private bbfffbf() {
    }

    public static int r00720072rr0072rr() {
        return XorKeyC7C1.value();
    }
}
