package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XoroshiroKey.
 */
public final class XorSaltSource {

    private XorSaltSource() {
    }

    public static int getSalt() {
        return XoroshiroKey.nextInt();
    }
}
