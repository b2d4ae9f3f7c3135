package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.SystemClock;

/**
 * Time source for the module's durations.
 */
public final class Timing {

    private Timing() {
    }

    public static final class Clock {
        private Clock() {
        }

        /** Milliseconds since boot, unaffected by clock changes. */
        public static long now() {
            return SystemClock.elapsedRealtime();
        }
    }
}
