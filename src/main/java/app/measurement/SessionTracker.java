package app.measurement;

import analytics.AnalyticsService;

/** Tracks whether the app is in the background and the engagement time of its session. */
public final class SessionTracker extends MeasurementComponent {

    /** Sums engagement time; the timeout task ends the engagement if nothing records it first. */
    public static final class EngagementTimer {
        public long engagementMillis;
        public long lastRecordedMillis;
        public Object timeoutTask;

        public boolean recordEngagement(long elapsedMillis, boolean force, boolean onPause) {
            long delta = elapsedMillis - lastRecordedMillis;
            if (!force && delta < 1000L) {
                return false;
            }
            lastRecordedMillis = elapsedMillis;
            engagementMillis += delta;
            return true;
        }
    }

    public boolean inBackground;
    public final EngagementTimer engagementTimer = new EngagementTimer();

    public SessionTracker(AnalyticsService runtime) {
        super(runtime);
        initialized = true;
    }
}
