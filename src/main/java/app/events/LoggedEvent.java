package app.events;

/** What is known of a recorded error when it happened: when. */
public final class LoggedEvent {
    public final long timestamp;

    public LoggedEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
