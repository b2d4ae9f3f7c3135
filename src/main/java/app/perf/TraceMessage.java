package app.perf;

/** A finished trace: its name, start and duration in microseconds. */
public final class TraceMessage {

    public final String name;
    public final long clientStartTimeUs;
    public final long durationUs;

    public TraceMessage(String name, long clientStartTimeUs, long durationUs) {
        this.name = name;
        this.clientStartTimeUs = clientStartTimeUs;
        this.durationUs = durationUs;
    }
}
