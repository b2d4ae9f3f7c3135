// Stands in for Firestore's backend and its on-device cache: each database's documents kept in
// memory, with the writes not yet sent to it (made while the network was disabled).
package com.google.firebase.firestore.local;

import app.mutation.Mutation;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tasks.TaskSource;

public final class MemoryStore {

    private static final Map<String, MemoryStore> DATABASES = new HashMap<>();

    /** A write kept until the network lets it through, and the task it completes then. */
    public static final class Pending {
        public final List<Mutation> mutations;
        public final TaskSource<Void> done;

        Pending(List<Mutation> mutations, TaskSource<Void> done) {
            this.mutations = mutations;
            this.done = done;
        }
    }

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, Long> versions = new HashMap<>();
    private long clock;
    private final List<Pending> pending = new ArrayList<>();
    /** The index configuration last set, as given. */
    public String indexConfiguration;

    /** The database of that key ("app/database"), created empty on first use. */
    public static synchronized MemoryStore of(String key) {
        MemoryStore store = DATABASES.get(key);
        if (store == null) {
            store = new MemoryStore();
            DATABASES.put(key, store);
        }
        return store;
    }

    /** The document as the server has it, or null. */
    public synchronized Map<String, Object> serverDocument(String path) {
        Map<String, Object> doc = documents.get(path);
        return doc == null ? null : copyMap(doc);
    }

    /** The server's version of a document: changes with every write to it, 0 if never written. */
    public synchronized long version(String path) {
        Long v = versions.get(path);
        return v == null ? 0 : v;
    }

    /** The documents as this device sees them: the server's, with the pending writes applied. */
    public synchronized TreeMap<String, Map<String, Object>> localDocuments() {
        TreeMap<String, Map<String, Object>> view = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            view.put(e.getKey(), copyMap(e.getValue()));
        }
        for (Pending p : pending) {
            for (Mutation m : p.mutations) {
                Map<String, Object> current = view.get(m.path);
                if (!m.precondition.isValidFor(current)) {
                    continue;
                }
                Map<String, Object> next = m.applyTo(current);
                if (next == null) {
                    view.remove(m.path);
                } else {
                    view.put(m.path, next);
                }
            }
        }
        return view;
    }

    public synchronized boolean hasPendingWrites(String path) {
        for (Pending p : pending) {
            for (Mutation m : p.mutations) {
                if (m.path.equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean hasPendingWrites() {
        return !pending.isEmpty();
    }

    /** The task of the last pending write, or null when none is pending. */
    public synchronized TaskSource<Void> lastPending() {
        return pending.isEmpty() ? null : pending.get(pending.size() - 1).done;
    }

    /**
     * Writes the mutations to the server all together, or none of them: a failed precondition
     * (such as an update of a missing document) fails the whole write.
     */
    public synchronized void commit(List<Mutation> mutations) {
        Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
        for (Mutation m : mutations) {
            Map<String, Object> current = changed.containsKey(m.path) ? changed.get(m.path) : documents.get(m.path);
            if (!m.precondition.isValidFor(current)) {
                if (current == null) {
                    throw new k0("No document to update: " + m.path, j0_2.NOT_FOUND);
                }
                throw new k0("Document already exists: " + m.path, j0_2.ALREADY_EXISTS);
            }
            changed.put(m.path, m.applyTo(current));
        }
        clock++;
        for (Map.Entry<String, Map<String, Object>> e : changed.entrySet()) {
            if (e.getValue() == null) {
                documents.remove(e.getKey());
            } else {
                documents.put(e.getKey(), e.getValue());
            }
            versions.put(e.getKey(), clock);
        }
    }

    public synchronized void addPending(List<Mutation> mutations, TaskSource<Void> done) {
        pending.add(new Pending(new ArrayList<>(mutations), done));
    }

    /** Sends the pending writes in order; each one's task completes with its outcome. */
    public void flushPending() {
        List<Pending> toSend;
        synchronized (this) {
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (Pending p : toSend) {
            try {
                commit(p.mutations);
                p.done.trySetResult(null);
            } catch (k0 e) {
                p.done.trySetException(e);
            }
        }
    }

    /** Clears what is kept on the device: pending writes are dropped. */
    public synchronized void clearCache() {
        pending.clear();
    }

    // Values: documents are maps of plain values (null, Boolean, Long, Double, String, byte[],
    // List, Map); nested maps are reached by field-path segments.

    @SuppressWarnings("unchecked")
    public static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                copy.add(copyValue(o));
            }
            return copy;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    public static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            copy.put(e.getKey(), copyValue(e.getValue()));
        }
        return copy;
    }

    /** {value} at the path, or null when a segment is missing. */
    @SuppressWarnings("unchecked")
    public static Object[] lookup(Map<String, Object> map, List<String> segments) {
        Object current = map;
        for (String segment : segments) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return new Object[] {current};
    }

    @SuppressWarnings("unchecked")
    public static void put(Map<String, Object> map, List<String> segments, Object value) {
        Map<String, Object> current = map;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object next = current.get(segments.get(i));
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(segments.get(i), next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(segments.get(segments.size() - 1), value);
    }

    @SuppressWarnings("unchecked")
    public static void remove(Map<String, Object> map, List<String> segments) {
        Map<String, Object> current = map;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object next = current.get(segments.get(i));
            if (!(next instanceof Map)) {
                return;
            }
            current = (Map<String, Object>) next;
        }
        current.remove(segments.get(segments.size() - 1));
    }

    /** Merges the source's fields into the target, nested maps field by field. */
    @SuppressWarnings("unchecked")
    public static void deepMerge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object existing = target.get(e.getKey());
            if (e.getValue() instanceof Map && existing instanceof Map) {
                deepMerge((Map<String, Object>) existing, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), copyValue(e.getValue()));
            }
        }
    }

    /** Firestore's order of types: null, booleans, numbers, strings, bytes, arrays, maps. */
    public static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 4;
        if (v instanceof byte[]) return 5;
        if (v instanceof List) return 8;
        if (v instanceof Map) return 9;
        return 10;
    }

    /** Compares two values in Firestore's order: by type first, then within the type. */
    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        int ta = typeOrder(a), tb = typeOrder(b);
        if (ta != tb) {
            return Integer.compare(ta, tb);
        }
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
                    return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 4:
                return ((String) a).compareTo((String) b);
            case 5: {
                byte[] x = (byte[]) a, y = (byte[]) b;
                for (int i = 0; i < Math.min(x.length, y.length); i++) {
                    int c = Integer.compare(x[i] & 0xff, y[i] & 0xff);
                    if (c != 0) return c;
                }
                return Integer.compare(x.length, y.length);
            }
            case 8: {
                List<Object> x = (List<Object>) a, y = (List<Object>) b;
                for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                    int c = compare(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            }
            case 9: {
                TreeMap<String, Object> x = new TreeMap<>((Map<String, Object>) a);
                TreeMap<String, Object> y = new TreeMap<>((Map<String, Object>) b);
                List<String> kx = new ArrayList<>(x.keySet()), ky = new ArrayList<>(y.keySet());
                for (int i = 0; i < Math.min(kx.size(), ky.size()); i++) {
                    int c = kx.get(i).compareTo(ky.get(i));
                    if (c != 0) return c;
                    c = compare(x.get(kx.get(i)), y.get(ky.get(i)));
                    if (c != 0) return c;
                }
                return Integer.compare(kx.size(), ky.size());
            }
            default:
                return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    /** Equality in Firestore's sense: 1 and 1.0 are equal. */
    public static boolean valuesEqual(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compare(a, b) == 0;
    }
}
