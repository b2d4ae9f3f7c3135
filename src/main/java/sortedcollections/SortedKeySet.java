package sortedcollections;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeSet;

/** An immutable sorted set of document keys; insert gives a new set. */
public final class SortedKeySet implements Iterable<String> {
    public static final SortedKeySet EMPTY = new SortedKeySet(new TreeSet<>());

    private final TreeSet<String> keys;

    private SortedKeySet(TreeSet<String> keys) {
        this.keys = keys;
    }

    public SortedKeySet insert(String key) {
        TreeSet<String> copy = new TreeSet<>(keys);
        copy.add(key);
        return new SortedKeySet(copy);
    }

    public boolean contains(String key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }
}
