package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XoroshiroKey.
 */
public final class KeySalt {

    private KeySalt() {
    }

    public static int salt() {
        return XoroshiroKey.nextInt();
    }
}
