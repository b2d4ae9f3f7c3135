package events;

import android.os.Bundle;

/** Logs an event for an app id. */
public interface EventLogger {
    void logEvent(String appId, String origin, Bundle params);
}
