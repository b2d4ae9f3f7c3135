package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class MaskStream {

    private MaskStream() {
    }

    public static int nextInt() {
        return XorshiftKey.nextInt();
    }
}
