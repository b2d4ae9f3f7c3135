package app.analytics;

import android.media.metrics.LogSessionId;

import com.solretix.crypto.hp_2;

/** A player's id: its name and, once a metrics session is made for it, that session's id. */
public final class PlaybackMetricsHolder {
    public final String name;
    /** Holds the media metrics session id, LOG_SESSION_ID_NONE until a session is made. */
    public final hp_2 sessionIdHolder = new hp_2(LogSessionId.LOG_SESSION_ID_NONE, 0);

    public PlaybackMetricsHolder(String name) {
        this.name = name;
    }
}
