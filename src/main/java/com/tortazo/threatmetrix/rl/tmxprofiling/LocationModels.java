package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The location values a profile carries.
 */
public final class LocationModels {

    private LocationModels() {
    }

    public static class GenericLocation {
        public final double latitude;
        public final double longitude;
        public final double altitude;
        /** Null when the fix has no accuracy. */
        public final Float accuracy;
        public final long fixTimeMillis;
        public final boolean mock;
        public final boolean fresh;

        public GenericLocation(double latitude, double longitude, double altitude, Float accuracy, long fixTimeMillis, boolean mock, boolean fresh) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
            this.accuracy = accuracy;
            this.fixTimeMillis = fixTimeMillis;
            this.mock = mock;
            this.fresh = fresh;
        }
    }

    /** The latest known location, or none. */
    public static class LocationData {
        public final GenericLocation location;

        public LocationData(GenericLocation location) {
            this.location = location;
        }
    }
}
