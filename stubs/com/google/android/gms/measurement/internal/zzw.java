/*
 * Stand-in for com.google.android.gms.measurement.internal.zzw, an obfuscated class of the app's
 * build: holds the measurement runtime (a) whose uploads it schedules.
 */
package com.google.android.gms.measurement.internal;

import analytics.AnalyticsService;

public final class zzw {
    public final AnalyticsService a;

    public zzw(AnalyticsService a) {
        this.a = a;
    }
}
