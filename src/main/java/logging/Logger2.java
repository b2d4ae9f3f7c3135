package logging;

/** Firestore's log level; setLoggingEnabled switches it between DEBUG and WARN. */
public final class Logger2 {
    public static volatile LogLevel level = LogLevel.WARN;

    private Logger2() {
    }
}
