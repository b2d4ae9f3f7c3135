// Stand-in for com.google.android.gms.internal.measurement.r7_2, an obfuscated class of the app's
// build (no served artifact holds it): a flag group with one boolean flag, b.
package com.google.android.gms.internal.measurement;

public final class r7_2 implements q7 {
    public static final l7_2.Flag b = new l7_2.Flag("measurement.r7.b", Boolean.FALSE);
}
