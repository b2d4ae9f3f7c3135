package app.measurement;

import analytics.AnalyticsService;

/** What the runtime knows of the measurement service and the app: service version, trigger eligibility. */
public final class MeasurementUtils extends MeasurementComponent {
    public int serviceVersion;
    public long triggerEligibility;

    public MeasurementUtils(AnalyticsService runtime) {
        super(runtime);
        initialized = true;
    }

    public int serviceVersion() {
        return serviceVersion;
    }

    public long triggerEligibility() {
        return triggerEligibility;
    }

    public boolean isSameApp(String packageName, String other) {
        return packageName != null && packageName.equals(other);
    }
}
