package statesets;

import java.util.Iterator;

/** Goes over a state set's items; source is the items' own iterator. */
public final class StateSetIterator implements Iterator<Object> {
    public final Iterator<Object> source;

    public StateSetIterator(Iterator<Object> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
