/*
 * Stand-in for com.google.android.gms.internal.measurement.t9_2, an obfuscated class of the app's
 * build (no published jar has it): a boolean measurement flag, off by default.
 */
package com.google.android.gms.internal.measurement;

public final class t9_2 {
    public static final l7_2.Flag a = new l7_2.Flag("measurement.client.sessions.enabled", Boolean.FALSE);

    private t9_2() {
    }
}
