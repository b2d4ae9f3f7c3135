/*
 * Stand-in for com.google.android.gms.internal.measurement.k4_2, an obfuscated class of the app's
 * build (several helpers merged, kind choosing which) that no published jar has. Kind 6 is the
 * analytics client's device helper: b() reads the device's country, only while tracking is on.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.Locale;

public class k4_2 {
    public final int kind;
    /** Whether tracking is enabled. */
    public boolean b;
    /** The context the helper reads from. */
    public Object c;
    /** The device's country, once read. */
    public String a;

    public k4_2(int kind) {
        this.kind = kind;
    }

    public void b() {
        if (kind == 6 && b) {
            Context context = (Context) c;
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            a = locale.getCountry();
        }
    }
}
