package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKey871B.
 */
public final class bffffbf {

    private bffffbf() {
    }

    public static int rrr0072r0072rr() {
        return XorKey871B.value();
    }
}
