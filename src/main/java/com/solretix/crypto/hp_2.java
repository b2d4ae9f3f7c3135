package com.solretix.crypto;

/**
 * A holder of one value, b, tagged with the kind of holder it is (kind 21: a key's secret bytes).
 */
public final class hp_2 {
    public Object b;
    public final int kind;

    public hp_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    /** A holder of the given kind whose value is set later. */
    public hp_2(int kind, boolean hasValue) {
        this.kind = kind;
    }
}
