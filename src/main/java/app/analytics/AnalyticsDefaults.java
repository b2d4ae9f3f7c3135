/*
 * Exposes the single shared AnalyticsLogger instance as a constant to every implementing type.
 */
package app.analytics;

public interface AnalyticsDefaults {

    AnalyticsLogger defaultLogger = AnalyticsLogger.INSTANCE;
}
