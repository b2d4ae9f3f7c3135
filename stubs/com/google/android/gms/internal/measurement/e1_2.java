/*
 * Stand-in for com.google.android.gms.internal.measurement.e1_2, an obfuscated class of the app's
 * build that no published jar has: the "internal.platform" module of the measurement script engine.
 */
package com.google.android.gms.internal.measurement;

public final class e1_2 implements n_2 {
    public static final e1_2 a = new e1_2();

    private e1_2() {
    }

    @Override
    public String toString() {
        return "internal.platform";
    }
}
