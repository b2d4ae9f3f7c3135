package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

/**
 * The Android context the collectors read the device through.
 */
public class ContextHolder {
    public final Context androidContext;

    public ContextHolder(Context context) {
        this.androidContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
