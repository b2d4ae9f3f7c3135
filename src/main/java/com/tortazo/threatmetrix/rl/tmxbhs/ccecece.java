package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class ccecece {

    private ccecece() {
    }

    public static int c0063cc0063cc() {
        return XorshiftKey.nextInt();
    }
}
