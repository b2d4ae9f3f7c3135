package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether the device is interactive (screen on).
 */
public final class ScreenState {

    private ScreenState() {
    }

    public static boolean isInteractive(Context context) {
        Object service = context.getSystemService(Context.POWER_SERVICE);
        return !(service instanceof PowerManager) || ((PowerManager) service).isInteractive();
    }
}
