package validation;

/**
 * Argument checks.
 */
public final class Arguments {
    private Arguments() {
    }

    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
