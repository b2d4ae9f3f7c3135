package media;

/** Checks that fail with an exception when the condition is false. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Logs a warning under the tag. */
    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
