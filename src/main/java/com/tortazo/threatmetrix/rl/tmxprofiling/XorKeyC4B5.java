package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of the hidden strings; the same generator as PrngState.
 */
public final class XorKeyC4B5 {

    private XorKeyC4B5() {
    }

    public static int value() {
        return PrngState.nextInt();
    }
}
