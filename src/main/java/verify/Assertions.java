package verify;

public final class Assertions {
    private Assertions() {}

    /** Fails with the message (which may be null) when the condition does not hold. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
