package app.measurement;

import analytics.AnalyticsService;

/** Tracks the app's events; holds the observer of registered triggers while one runs. */
public final class EventTracker extends MeasurementComponent {
    public TriggerTask triggerObserver;

    public EventTracker(AnalyticsService runtime) {
        super(runtime);
        initialized = true;
    }
}
