package subtitle;

/** An entry at a time in microseconds. */
public final class TimedEntry {
    public final long timeUs;

    public TimedEntry(long timeUs) {
        this.timeUs = timeUs;
    }
}
