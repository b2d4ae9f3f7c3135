package statesets;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set of states that never changes: plus gives a new set. */
public final class StateSet implements Iterable<Object> {
    public final Set<Object> items;

    public StateSet(Set<Object> items) {
        this.items = Collections.unmodifiableSet(items);
    }

    /** This set with the item added (this same set when it already holds it). */
    public StateSet plus(Object item) {
        if (items.contains(item)) {
            return this;
        }
        Set<Object> more = new LinkedHashSet<>(items);
        more.add(item);
        return new StateSet(more);
    }

    @Override
    public Iterator<Object> iterator() {
        return new StateSetIterator(items.iterator());
    }
}
