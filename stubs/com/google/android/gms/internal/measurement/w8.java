/*
 * Stand-in for com.google.android.gms.internal.measurement.w8, an obfuscated class of the app's
 * build that no published jar has: loads the measurement flags before one is read. The flags here
 * are read straight from the config, so there is nothing to load.
 */
package com.google.android.gms.internal.measurement;

public final class w8 {
    private w8() {
    }

    public static void a() {
    }
}
