package player;

import playback.PlaybackEvent;

/** Handles a playback event. */
public interface PlaybackHandler {
    void handle(PlaybackEvent event);
}
