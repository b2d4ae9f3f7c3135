package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class IntSource {

    private IntSource() {
    }

    public static int nextInt() {
        return XorshiftKey.nextInt();
    }
}
