/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import s3.MediaTimeline;
import s3.TimelineWindow;

/**
 * The player's state at one moment: its timeline, the current item and the position in it (taken
 * at updateTimeMs, elapsed-realtime), playback state, whether it plays when ready, speed, and the
 * error that stopped it. Each change makes a new snapshot.
 */
public final class PlaybackSnapshot {
    public final MediaTimeline timeline;
    public final int windowIndex;
    public final long positionMs;
    public final long updateTimeMs;
    public final int playbackState;
    public final boolean playWhenReady;
    public final float speed;
    public final Exception error;

    public PlaybackSnapshot(MediaTimeline timeline, int windowIndex, long positionMs, long updateTimeMs, int playbackState, boolean playWhenReady, float speed, Exception error) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.updateTimeMs = updateTimeMs;
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.speed = speed;
        this.error = error;
    }

    public boolean isPlaying() {
        return this.playbackState == PlayerEngine.STATE_READY && this.playWhenReady;
    }

    /** The current item's duration, or TIME_UNSET. */
    public long durationMs() {
        if (this.windowIndex >= this.timeline.getWindowCount()) {
            return MediaTimeline.TIME_UNSET;
        }
        return this.timeline.getWindow(this.windowIndex, new TimelineWindow()).durationMs;
    }

    /** The position at nowMs: while playing it advances at the speed, up to the item's end. */
    public long positionAt(long nowMs) {
        if (!isPlaying()) {
            return this.positionMs;
        }
        long position = this.positionMs + (long) ((nowMs - this.updateTimeMs) * this.speed);
        long duration = durationMs();
        return duration == MediaTimeline.TIME_UNSET ? position : Math.min(position, duration);
    }

    public PlaybackSnapshot withTimeline(MediaTimeline timeline, int windowIndex, long positionMs, long nowMs) {
        return new PlaybackSnapshot(timeline, windowIndex, positionMs, nowMs, this.playbackState, this.playWhenReady, this.speed, this.error);
    }

    public PlaybackSnapshot withPosition(int windowIndex, long positionMs, long nowMs) {
        return new PlaybackSnapshot(this.timeline, windowIndex, positionMs, nowMs, this.playbackState, this.playWhenReady, this.speed, this.error);
    }

    public PlaybackSnapshot withState(int playbackState, Exception error, long nowMs) {
        return new PlaybackSnapshot(this.timeline, this.windowIndex, positionAt(nowMs), nowMs, playbackState, this.playWhenReady, this.speed, error);
    }

    public PlaybackSnapshot withPlayWhenReady(boolean playWhenReady, long nowMs) {
        return new PlaybackSnapshot(this.timeline, this.windowIndex, positionAt(nowMs), nowMs, this.playbackState, playWhenReady, this.speed, this.error);
    }

    public PlaybackSnapshot withSpeed(float speed, long nowMs) {
        return new PlaybackSnapshot(this.timeline, this.windowIndex, positionAt(nowMs), nowMs, this.playbackState, this.playWhenReady, speed, this.error);
    }
}
