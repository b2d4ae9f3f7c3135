package auth;

import tracking.TrackingProvider;

/** A PayPal auth session: its configuration names where tracking goes. */
public final class AuthSession {
    public final Config config;

    public AuthSession(Config config) {
        this.config = config;
    }

    public static final class Config {
        private final TrackingProvider trackingDelegate;

        public Config(TrackingProvider trackingDelegate) {
            this.trackingDelegate = trackingDelegate;
        }

        public TrackingProvider getTrackingDelegate() {
            return trackingDelegate;
        }
    }
}
