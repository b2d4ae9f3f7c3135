// Stand-in for com.google.android.gms.internal.measurement.v8_2, an obfuscated class of the app's
// build (no published jar has it): a flag group with its defaults; b and d are long flags.
package com.google.android.gms.internal.measurement;

public final class v8_2 {
    public static final l7_2.Flag b = new l7_2.Flag("measurement.v8.b", 0L);
    public static final l7_2.Flag d = new l7_2.Flag("measurement.v8.d", 0L);

    private v8_2() {
    }
}
