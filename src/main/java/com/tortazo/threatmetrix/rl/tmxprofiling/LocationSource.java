package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Holds the latest location handed in by the location listener, for the next profile.
 */
public final class LocationSource {
    private static volatile LocationModels.GenericLocation latest;

    private LocationSource() {
    }

    public static void update(LocationModels.GenericLocation location) {
        latest = location;
    }

    public static LocationModels.LocationData getDefaultData() {
        return new LocationModels.LocationData(latest);
    }
}
