package logging;

/** Firestore's log level; setLoggingEnabled switches it between DEBUG and WARN. */
public final class Logger2 {
    public static volatile LogLevel level = LogLevel.WARN;

    private Logger2() {
    }

    public static boolean isDebugEnabled() {
        return level.ordinal() <= LogLevel.DEBUG.ordinal();
    }

    public static void debug(String tag, String format, Object... args) {
        if (isDebugEnabled()) {
            android.util.Log.d("Firestore", "[" + tag + "]: " + String.format(format, args));
        }
    }
}
