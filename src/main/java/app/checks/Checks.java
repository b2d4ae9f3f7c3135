package app.checks;

/** Argument checks. */
public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException when the value is null; gives it back otherwise. */
    public static <T> T checkNotNull(T value) {
        return common.Checks.checkNotNull(value);
    }

    /** Throws IllegalStateException with the message when the value is null or empty. */
    public static String requireSet(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
