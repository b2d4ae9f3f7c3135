package dj;

/**
 * Boxes primitive values.
 */
public final class ValueBoxes {

    private ValueBoxes() {
    }

    public static Boolean box(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Long box(long value) {
        return Long.valueOf(value);
    }
}
