package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list that can't be changed once made. */
public class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    protected ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(Iterable<?> values) {
        if (values instanceof ImmutableList) {
            return (ImmutableList) values;
        }
        List<Object> copy = new ArrayList<>();
        for (Object value : values) {
            copy.add(value);
        }
        return new ImmutableList(copy.toArray());
    }

    public static ImmutableList copyOf(Collection<?> values) {
        return copyOf((Iterable<?>) values);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
