package util;

import java.util.Arrays;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** A fixed-size list of the given elements, in order. */
    public static List listOf(Object... elements) {
        return Arrays.asList(elements);
    }

    /** A fixed-size list backed by the array. */
    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }
}
