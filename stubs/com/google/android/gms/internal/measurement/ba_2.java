/*
 * Stand-in for com.google.android.gms.internal.measurement.ba_2, an obfuscated class of the app's
 * build that no published jar has: the script's require, which gives a registered module by name.
 */
package com.google.android.gms.internal.measurement;

public final class ba_2 implements n_2 {
    public final c6_2 a;

    public ba_2(c6_2 registry) {
        this.a = registry;
    }

    /** The module registered under the name; an unknown name is an error. */
    public n_2 a(String module) {
        Object value = a.a.get(module);
        if (!(value instanceof n_2)) {
            throw new IllegalArgumentException("Module not found: " + module);
        }
        return (n_2) value;
    }
}
