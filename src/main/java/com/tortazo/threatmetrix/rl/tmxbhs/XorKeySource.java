package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as ceceece.
 */
public final class XorKeySource {

    private XorKeySource() {
    }

    public static int getKey() {
        return ceceece.cc0063cc0063c();
    }
}
