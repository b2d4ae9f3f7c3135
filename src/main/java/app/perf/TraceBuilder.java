package app.perf;

/** Builds a trace message. */
public final class TraceBuilder {

    public String name;
    public long clientStartTimeUs;
    public long durationUs;

    /** Builds the message from what is set. */
    public TraceMessage h() {
        return new TraceMessage(name, clientStartTimeUs, durationUs);
    }
}
