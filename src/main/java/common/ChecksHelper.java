package common;

/** State checks. */
public final class ChecksHelper {
    private ChecksHelper() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
