package c9;

/**
 * Holds the shared char table.
 */
public final class SizeValidator {
    public static final char[] CHARS = new char[0];

    private SizeValidator() {
    }
}
