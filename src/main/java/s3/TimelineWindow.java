package s3;

/**
 * One window (item) of a timeline: the item it plays and its duration in milliseconds
 * (MediaTimeline.TIME_UNSET while unknown).
 */
public final class TimelineWindow {
    public Object uid;
    public long durationMs;
}
