/*
 * Stand-in for com.google.android.gms.internal.measurement.g_2, an obfuscated class of the app's
 * build that no published jar has: a number value of the measurement script engine.
 */
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    public final Double a;

    public g_2(Double value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return a.doubleValue() == Math.rint(a) ? String.valueOf(a.longValue()) : a.toString();
    }
}
