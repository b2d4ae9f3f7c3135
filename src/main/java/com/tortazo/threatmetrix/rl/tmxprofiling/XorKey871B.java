package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Key source of one family of this module's hidden strings. The strings themselves are blank in
 * this tree and nothing is decoded, so the source gives one fixed value.
 */
public final class XorKey871B {

    private XorKey871B() {
    }

    public static int value() {
        return 0;
    }
}
