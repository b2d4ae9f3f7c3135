package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XoroshiroKey.
 */
public final class KeyStream {

    private KeyStream() {
    }

    public static int nextInt() {
        return XoroshiroKey.nextInt();
    }
}
