package app.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs analytics events, each with the origin that raised it.
 */
public class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AnalyticsLogger", origin + ": " + name + " " + params);
    }
}
