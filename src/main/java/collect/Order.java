package collect;

import java.util.Comparator;

/** A comparator that can be turned around. */
public abstract class Order implements Comparator {

    public Order reverse() {
        Order self = this;
        return new Order() {
            @Override
            public int compare(Object left, Object right) {
                return self.compare(right, left);
            }

            @Override
            public Order reverse() {
                return self;
            }
        };
    }
}
