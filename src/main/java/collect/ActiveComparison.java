package collect;

import java.util.Comparator;

/** The chain while every comparison so far was equal. */
public final class ActiveComparison extends Comparison {
    public static final ActiveComparison ACTIVE = new ActiveComparison();

    private ActiveComparison() {
    }

    Comparison decided(int result) {
        return result == 0 ? this : new Decided(result < 0 ? -1 : 1);
    }

    @Override
    public Comparison compareInts(int left, int right) {
        return decided(Integer.compare(left, right));
    }

    @Override
    public Comparison compareWith(Object left, Object right, Comparator comparator) {
        return decided(comparator.compare(left, right));
    }

    @Override
    public int result() {
        return 0;
    }
}
