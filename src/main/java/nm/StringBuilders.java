package nm;

/**
 * String building helpers the obfuscated code calls in place of StringBuilder chains.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding the text followed by the value. */
    public static StringBuilder concat(String text, Object value) {
        return new StringBuilder(text).append(value);
    }

    /** The builder's text followed by the text and the value. */
    public static String build(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }
}
