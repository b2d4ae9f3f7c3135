package text;

/**
 * Text and hash helpers.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** Adds the text's hash to hash, then multiplies by multiplier: one step of a field-by-field hash. */
    public static int addHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** The prefix, then the number, then the text. */
    public static String concat(int value, String prefix, String text) {
        return prefix + value + text;
    }
}
