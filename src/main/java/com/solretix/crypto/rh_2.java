package com.solretix.crypto;

/**
 * An elliptic curve: f is its coordinate system, g its endomorphism, h its multiplier. A copy
 * with other settings comes from h().
 */
public abstract class rh_2 {
    public int f;
    public i5_2 g;
    public jh_2 h;

    /** Whether the curve supports the coordinate system. */
    public abstract boolean l(int coordinateSystem);

    /** A new curve with this one's parameters. */
    public abstract rh_2 h();
}
