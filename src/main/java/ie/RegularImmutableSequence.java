package ie;

import java.util.Arrays;

/**
 * An immutable sequence of items, in order.
 */
public final class RegularImmutableSequence {
    public static final RegularImmutableSequence EMPTY = new RegularImmutableSequence(new Object[0]);
    private final Object[] items;
    public final int size;

    RegularImmutableSequence(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.items[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(this.items);
    }
}
