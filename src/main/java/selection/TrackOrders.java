package selection;

import collect.Order;

/** Orders used in choosing tracks. */
public final class TrackOrders {
    /** Natural order of comparable values; null sorts first. */
    public static final Order NATURAL = new Order() {
        @Override
        public int compare(Object left, Object right) {
            return compare.Comparisons.compareValues((Comparable) left, (Comparable) right);
        }
    };

    private TrackOrders() {
    }
}
