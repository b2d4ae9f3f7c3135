package sortedcollections;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import model.MutableDoc;

/** Documents sorted by key; iterating gives the entries in key order. */
public final class SortedDocMap implements Iterable<Map.Entry<String, MutableDoc>> {
    private final TreeMap<String, MutableDoc> documents;

    public SortedDocMap(Map<String, MutableDoc> documents) {
        this.documents = new TreeMap<>(documents);
    }

    @Override
    public Iterator<Map.Entry<String, MutableDoc>> iterator() {
        return Collections.unmodifiableMap(documents).entrySet().iterator();
    }
}
