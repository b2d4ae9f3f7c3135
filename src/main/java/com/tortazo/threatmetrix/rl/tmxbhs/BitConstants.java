/*
 * Holds long masks in which each BIT_n equals 1L << n, for example BIT_34 = 2^34 = 17179869184,
 * plus two combined masks.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

public final class BitConstants {
    public static final long BIT_34 = 17179869184L;
    public static final long BIT_38 = 274877906944L;
    public static final long BIT_40 = 1099511627776L;
    public static final long BIT_36 = 68719476736L;
    public static final long BIT_41 = 2199023255552L;
    public static final long BIT_33 = 8589934592L;
    public static final long BIT_37 = 137438953472L;
    public static final long BIT_39 = 549755813888L;
    public static final long BIT_35 = 34359738368L;
    public static final long BIT_43 = 8796093022208L;
    // Bits 33 to 35.
    public static final long BITS_33_TO_35 = 60129542144L;
    public static final long BIT_56 = 72057594037927936L;
    // Bits 36 to 41 together with bit 56.
    public static final long BITS_36_TO_41_AND_56 = 72061923364962304L;
    public static final long BIT_42 = 4398046511104L;
    public static final long BIT_48 = 281474976710656L;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private BitConstants() {
    }
}
