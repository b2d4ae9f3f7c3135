/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import android.view.Surface;

/**
 * A media player. Playback states: 1 idle, 2 buffering, 3 ready, 4 ended. Repeat modes: 0 off,
 * 1 the current item, 2 the whole playlist. Positions and durations are in milliseconds.
 */
public interface PlayerEngine {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getBufferedPosition();

    /** The current item's duration, or s3.MediaTimeline.TIME_UNSET while unknown. */
    long getDuration();

    int getPlaybackState();

    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);

    float getVolume();

    void setPlaybackSpeed(float speed);

    /** The current item's media, or null when there is none. */
    q4.MediaSource getCurrentSource();

    void setVideoSurface(Surface surface);
}
