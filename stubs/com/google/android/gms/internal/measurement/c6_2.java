/*
 * Stand-in for com.google.android.gms.internal.measurement.c6_2, an obfuscated class of the app's
 * build that no published jar has: the measurement script engine's modules by name.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class c6_2 {
    public final int kind;
    public final Map<Object, Object> a = new HashMap<>();

    public c6_2(int kind) {
        this.kind = kind;
    }
}
