// Stand-in for com.google.android.gms.internal.measurement.x7_2, an obfuscated class of the app's
// build (no served artifact holds it): a flag group with one boolean flag, a.
package com.google.android.gms.internal.measurement;

public final class x7_2 implements w7 {
    public static final l7_2.Flag a = new l7_2.Flag("measurement.x7.a", Boolean.FALSE);
}
