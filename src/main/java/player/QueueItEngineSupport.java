package player;

import z3.PlayerEngine;

/**
 * Hears a player's changes and sends them to Dart as events: each playback state change, whether
 * it plays, its errors, and, the first time it is ready, that it is initialized, with the video's
 * duration, size and rotation.
 */
public final class QueueItEngineSupport implements z3.PlayerListener {
    private final PlayerEngine engine;
    private final app.dispatch.EventBridge events;
    private boolean initialized;

    public QueueItEngineSupport(PlayerEngine engine, app.dispatch.EventBridge events) {
        this.engine = engine;
        this.events = events;
    }

    /** The Dart state of a player state. */
    static PlaybackState stateOf(int playbackState) {
        switch (playbackState) {
            case PlayerEngine.STATE_IDLE:
                return PlaybackState.IDLE;
            case PlayerEngine.STATE_BUFFERING:
                return PlaybackState.BUFFERING;
            case PlayerEngine.STATE_READY:
                return PlaybackState.READY;
            case PlayerEngine.STATE_ENDED:
                return PlaybackState.ENDED;
            default:
                return PlaybackState.UNKNOWN;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        this.events.onPlaybackStateChanged(stateOf(playbackState));
        if (playbackState == PlayerEngine.STATE_READY && !this.initialized) {
            this.initialized = true;
            q4.MediaSource media = this.engine.getCurrentSource();
            this.events.onInitialized(this.engine.getDuration(), media.width, media.height, media.rotationDegrees);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        this.events.onIsPlayingStateUpdate(isPlaying);
    }

    @Override
    public void onPlayerError(Exception error) {
        this.events.onError("VideoError", "Video player had error " + error, null);
    }
}
