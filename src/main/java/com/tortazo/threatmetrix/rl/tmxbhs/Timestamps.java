package com.tortazo.threatmetrix.rl.tmxbhs;

import android.os.SystemClock;

/**
 * The clocks the behaviour data is timed against, by index: 0 wall clock, 1 time since boot,
 * 2 time awake since boot, all in milliseconds; any other index gives 0.
 */
public final class Timestamps {

    private Timestamps() {
    }

    public static Long forIndex(int index) {
        switch (index) {
            case 0:
                return System.currentTimeMillis();
            case 1:
                return SystemClock.elapsedRealtime();
            case 2:
                return SystemClock.uptimeMillis();
            default:
                return 0L;
        }
    }
}
