package util;

/**
 * Size rules for load targets.
 */
public final class SizeValidator {
    /**
     * Integer.MIN_VALUE asks for the resource's original size.
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    private SizeValidator() {
    }

    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == SIZE_ORIGINAL;
    }
}
