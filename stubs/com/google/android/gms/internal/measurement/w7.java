// Stand-in for com.google.android.gms.internal.measurement.w7, an obfuscated class of the app's
// build (no served artifact holds it): a group of measurement flags, as its supplier hands it out.
package com.google.android.gms.internal.measurement;

public interface w7 {
}
