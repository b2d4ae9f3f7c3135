package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of one family of this module's hidden strings. The strings themselves are blank in
 * this tree and nothing is decoded, so the source gives one fixed value.
 */
public final class XorKeyC7C1 {

    private XorKeyC7C1() {
    }

    public static int value() {
        return 0;
    }
}
