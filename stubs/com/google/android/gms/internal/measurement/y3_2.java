/*
 * Stand-in for com.google.android.gms.internal.measurement.y3_2, an obfuscated class of the app's
 * build that no published jar has: one parsed statement of a measurement script.
 */
package com.google.android.gms.internal.measurement;

public final class y3_2 {
    public final n_2 a;

    public y3_2(n_2 value) {
        this.a = value;
    }
}
