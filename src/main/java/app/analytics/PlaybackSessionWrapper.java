package app.analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

/** A player's media metrics session: the metrics events of playback are reported to it. */
public class PlaybackSessionWrapper {

    public final Context context;
    public final PlaybackSession playbackSession;

    public PlaybackSessionWrapper(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
    }
}
