package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class MaskBases {

    private MaskBases() {
    }

    public static int base() {
        return XorshiftKey.nextInt();
    }
}
