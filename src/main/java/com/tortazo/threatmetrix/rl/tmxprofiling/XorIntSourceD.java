package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same source as XorKeyD940.
 */
public final class XorIntSourceD {

    private XorIntSourceD() {
    }

    public static int nextInt() {
        return XorKeyD940.value();
    }

    public static int nextValue() {
        return XorKeyD940.value();
    }
}
