package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as ceceece.
 */
public final class SeedHolder {

    private SeedHolder() {
    }

    public static int seedOnce() {
        return ceceece.cc0063cc0063c();
    }
}
