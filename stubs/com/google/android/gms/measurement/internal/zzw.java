/*
 * Stand-in for com.google.android.gms.measurement.internal.zzw, an obfuscated class of the app's
 * build: holds the measurement runtime (a) whose uploads it schedules.
 */
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementRuntime;

public final class zzw {
    public final MeasurementRuntime a;

    public zzw(MeasurementRuntime a) {
        this.a = a;
    }
}
