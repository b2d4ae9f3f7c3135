package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.Build;

/**
 * API levels that pick the VPN detector (DetectorFactory).
 */
public final class DeviceConstants {

    private DeviceConstants() {
    }

    public static final class Platform {
        private Platform() {
        }

        public static final class Current {
            public static final int apiLevel = Build.VERSION.SDK_INT;

            private Current() {
            }
        }

        public static final class Levels {
            /** Interface names only. */
            public static final int BASIC_MIN = 1;
            public static final int BASIC_MAX = 21;
            /** Every network's capabilities (getAllNetworks). */
            public static final int CAPABILITIES_LEVEL = 22;
            /** The active network's capabilities (getActiveNetwork, API 23). */
            public static final int FALLBACK_MIN = 23;

            private Levels() {
            }
        }
    }
}
