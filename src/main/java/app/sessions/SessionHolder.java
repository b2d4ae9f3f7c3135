package app.sessions;

/** Holds the session tracker that lifecycle events go to. */
public final class SessionHolder {
    public final Object tracker;

    public SessionHolder(Object tracker) {
        this.tracker = tracker;
    }
}
