package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.location.Location;

/**
 * Reads the parts of a fix that the profile keeps.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isMock(Location location) {
        return location.isMock();
    }

    public static long getFixTime(Location location) {
        return location.getTime();
    }
}
