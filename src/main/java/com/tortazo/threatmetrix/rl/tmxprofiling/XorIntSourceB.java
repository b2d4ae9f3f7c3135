package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKey871B.
 */
public final class XorIntSourceB {

    private XorIntSourceB() {
    }

    public static int nextInt() {
        return XorKey871B.value();
    }

    public static int nextValue() {
        return XorKey871B.value();
    }
}
