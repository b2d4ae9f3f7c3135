/*
 * Stand-in for com.google.android.gms.measurement.internal.zzr, an obfuscated class of the app's
 * build: the app info sent with each call to the measurement service.
 */
package com.google.android.gms.measurement.internal;

public final class zzr {
    public final String packageName;
    public final boolean background;

    public zzr(String packageName, boolean background) {
        this.packageName = packageName;
        this.background = background;
    }
}
