package app.measurement;

/** Something that happened to target, with its time: wall clock and elapsed since boot. */
public final class TimedEvent {
    public final Object target;
    public final long timestampMillis;
    public final long elapsedMillis;

    public TimedEvent(Object target, long timestampMillis, long elapsedMillis) {
        this.target = target;
        this.timestampMillis = timestampMillis;
        this.elapsedMillis = elapsedMillis;
    }
}
