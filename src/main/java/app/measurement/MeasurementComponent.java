package app.measurement;

import analytics.AnalyticsService;

/** A component of the measurement runtime; it is usable once initialized. */
public abstract class MeasurementComponent {
    public final Object runtime;
    public boolean initialized;

    protected MeasurementComponent(AnalyticsService runtime) {
        this.runtime = runtime;
    }

    public void assertOnWorker() {
        ((AnalyticsService) runtime).scheduler.assertOnWorker();
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
