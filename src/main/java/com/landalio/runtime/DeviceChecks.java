package com.landalio.runtime;

import android.content.Context;
import android.provider.Settings;

/**
 * Checks of the device the data is collected on.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    public static final class ContextCheck {

        private ContextCheck() {
        }

        /** Whether USB debugging is switched on in the device's settings. */
        public static Boolean evaluate(Context context) {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
        }
    }
}
