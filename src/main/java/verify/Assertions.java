package verify;

public final class Assertions {
    private Assertions() {}

    /** Fails with the message (which may be null) when the condition does not hold. */
    /** Checks the condition; the message is a format filled with the args. */
    public static void check(String format, boolean condition, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
