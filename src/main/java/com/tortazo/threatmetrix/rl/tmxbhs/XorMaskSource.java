package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Key source of the hidden strings; the same generator as XorshiftKey.
 */
public final class XorMaskSource {

    private XorMaskSource() {
    }

    public static int getMask() {
        return XorshiftKey.nextInt();
    }
}
