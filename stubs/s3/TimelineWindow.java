/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * One window (item) of a timeline: the item it plays and its duration in milliseconds
 * (MediaTimeline.TIME_UNSET while unknown).
 */
public final class TimelineWindow {
    public Object uid;
    public long durationMs;
}
