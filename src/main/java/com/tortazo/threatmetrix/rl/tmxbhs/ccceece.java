package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XoroshiroKey.
 */
public final class ccceece {

    private ccceece() {
    }

    public static int c0063006300630063cc() {
        return XoroshiroKey.nextInt();
    }
}
