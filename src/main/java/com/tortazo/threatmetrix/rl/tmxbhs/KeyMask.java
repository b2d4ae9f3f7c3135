package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class KeyMask {

    private KeyMask() {
    }

    public static int mask() {
        return XorshiftKey.nextInt();
    }
}
