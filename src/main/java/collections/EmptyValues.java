package collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The one empty, unmodifiable set. */
public final class EmptyValues extends AbstractSet {
    public static final EmptyValues INSTANCE = new EmptyValues();

    private EmptyValues() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
