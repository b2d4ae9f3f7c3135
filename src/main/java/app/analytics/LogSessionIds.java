package app.analytics;

import android.media.metrics.LogSessionId;

/** Media metrics session ids. */
public final class LogSessionIds {
    private LogSessionIds() {
    }

    /** Whether the id is the one that stands for no session. */
    public static boolean isUnset(LogSessionId id) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(id);
    }
}
