package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKeyC7C1.
 */
public final class XorIntSourceC {

    private XorIntSourceC() {
    }

    public static int nextInt() {
        return XorKeyC7C1.value();
    }

    public static int nextValue() {
        return XorKeyC7C1.value();
    }
}
