package text;

/** String helpers. */
public final class StringUtil {

    private StringUtil() {
    }

    /** The value's text (an enum's name), or null for null. */
    public static String asString(Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
    }
}
