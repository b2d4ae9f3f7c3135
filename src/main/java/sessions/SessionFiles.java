package sessions;

/** Names of a session's event files: "event" and a ten-digit counter, then the rest. */
public final class SessionFiles {
    /** How many leading characters of an event file's name give its order. */
    public static final int prefixLength = "event".length() + 10;

    private SessionFiles() {
    }
}
