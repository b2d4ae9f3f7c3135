package settings;

/**
 * Crash reporting's settings, as the settings endpoint gave them.
 */
public final class Settings2 {
    /** When these settings stop being current, in wall-clock milliseconds. */
    public long expiresAtMillis;
    public limits.SessionConfig sessionData;
    public app.dispatch.ReportFlags featureFlags;
    public double onDemandUploadRatePerMinute;
    public double onDemandBackoffBase;
    public int onDemandBackoffStepDurationSeconds;

    public Settings2() {
    }

    public Settings2(long expiresAtMillis, limits.SessionConfig sessionData, app.dispatch.ReportFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
