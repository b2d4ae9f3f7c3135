package limits;

/** Crash reporting's session limits from its settings. */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final byte flags;

    public SessionConfig(int maxCustomExceptionEvents, int maxCompleteSessionsCount, byte flags) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.flags = flags;
    }
}
