package collect;

import java.util.Comparator;

/**
 * A chain of comparisons: the first one that is not equal decides, and the rest are skipped.
 */
public abstract class Comparison {

    /** A chain whose first comparison gave the result given. */
    public static Comparison startWith(int result) {
        return ActiveComparison.ACTIVE.decided(result);
    }

    public abstract Comparison compareInts(int left, int right);

    public abstract Comparison compareWith(Object left, Object right, Comparator comparator);

    public abstract int result();

    /** A chain that has been decided: every later comparison is skipped. */
    static final class Decided extends Comparison {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public Comparison compareInts(int left, int right) {
            return this;
        }

        @Override
        public Comparison compareWith(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}
