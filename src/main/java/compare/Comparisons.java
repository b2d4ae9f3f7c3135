package compare;

/** Comparison of values that may be null. */
public final class Comparisons {
    private Comparisons() {
    }

    /** Null sorts before any value; two values compare naturally. */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
