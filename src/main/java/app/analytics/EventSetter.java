package app.analytics;

import app.video.MediaSource;

/** The player's listener call telling that its media source was set. */
public final class EventSetter {
    public final MediaSource mediaSource;

    public EventSetter(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
