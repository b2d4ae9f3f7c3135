package collect;

import java.util.Iterator;
import java.util.List;

/** First and last elements of sequences. */
public final class Seqs {
    private Seqs() {
    }

    public static Object getFirst(Iterable<?> items, Object defaultValue) {
        Iterator<?> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    public static Object getLast(List<?> items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return items.get(items.size() - 1);
    }
}
