// Stands in for Firestore's Query (obfuscated e1_2): a collection (or collection group) with
// filters, orders, cursors and a limit; get it once or listen to it.
package com.google.firebase.firestore;

import com.google.firebase.firestore.local.MemoryStore;

import core.ClientContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskSource;

public class e1_2 {

    private static final List<String> OPERATORS = Arrays.asList(
            "==", "!=", "<", "<=", ">", ">=", "array-contains", "array-contains-any", "in", "not-in");
    private static final List<String> INEQUALITIES = Arrays.asList("!=", "<", "<=", ">", ">=", "not-in");

    /** A field filter, or a composite (no field, op "OR" or "AND", value its filters). */
    public static final class Filter {
        final v_2 field;
        final String op;
        final Object value;

        public Filter(v_2 field, String op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    static final class Order {
        final v_2 field;
        final boolean descending;

        Order(v_2 field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    /** A cursor: values for the orders in turn, and whether a document at them is included. */
    static final class Bound {
        final List<Object> position;
        final boolean inclusive;

        Bound(List<Object> position, boolean inclusive) {
            this.position = position;
            this.inclusive = inclusive;
        }
    }

    public final FirebaseFirestore firestore;
    /** The collection's path, or the collection id of a group. */
    public final String path;
    public final boolean collectionGroup;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final boolean limitToLast;
    private final Bound start;
    private final Bound end;

    e1_2(FirebaseFirestore firestore, String path, boolean collectionGroup) {
        this(firestore, path, collectionGroup, new ArrayList<>(), new ArrayList<>(), -1, false, null, null);
    }

    /** The same query, made on the given instance. */
    public e1_2(e1_2 query, FirebaseFirestore firestore) {
        this(firestore, query.path, query.collectionGroup, query.filters, query.orders, query.limit, query.limitToLast, query.start, query.end);
    }

    private e1_2(FirebaseFirestore firestore, String path, boolean collectionGroup, List<Filter> filters,
            List<Order> orders, long limit, boolean limitToLast, Bound start, Bound end) {
        this.firestore = firestore;
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.start = start;
        this.end = end;
    }

    /** where(field, op, value), op one of ==, !=, <, <=, >, >=, array-contains(-any), in, not-in. */
    public e1_2 where(String field, String op, Object value) {
        return where(v_2.b(field), op, value);
    }

    /** where(fieldPath, op, value): the same with the field given as its path. */
    public e1_2 where(v_2 field, String op, Object value) {
        return where(fieldFilter(field, op, value));
    }

    /** The filter of one field (op as where takes it), its value copied. */
    public static Filter fieldFilter(v_2 field, String op, Object value) {
        if (!OPERATORS.contains(op)) {
            throw new IllegalArgumentException("Unknown operator: " + op);
        }
        if ((op.equals("in") || op.equals("not-in") || op.equals("array-contains-any")) && !(value instanceof List)) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for '" + op + "' filters.");
        }
        return new Filter(field, op, MemoryStore.copyValue(value));
    }

    /** where(filter): a field filter, or Filter.or/Filter.and over filters. */
    public e1_2 where(Filter filter) {
        List<Filter> next = new ArrayList<>(filters);
        next.add(filter);
        return new e1_2(firestore, path, collectionGroup, next, orders, limit, limitToLast, start, end);
    }

    public e1_2 orderBy(String field, boolean descending) {
        return orderBy(v_2.b(field), descending);
    }

    public e1_2 orderBy(v_2 field, boolean descending) {
        List<Order> next = new ArrayList<>(orders);
        next.add(new Order(field, descending));
        return new e1_2(firestore, path, collectionGroup, filters, next, limit, limitToLast, start, end);
    }

    public e1_2 limit(long count, boolean toLast) {
        if (count <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + count + ") is invalid. Limit must be positive.");
        }
        return new e1_2(firestore, path, collectionGroup, filters, orders, count, toLast, start, end);
    }

    /** startAt(values) / startAfter(values): results begin at (after) these values of the orders. */
    public e1_2 startAt(Object... values) {
        return new e1_2(firestore, path, collectionGroup, filters, orders, limit, limitToLast, new Bound(Arrays.asList(values), true), end);
    }

    public e1_2 startAfter(Object... values) {
        return new e1_2(firestore, path, collectionGroup, filters, orders, limit, limitToLast, new Bound(Arrays.asList(values), false), end);
    }

    /** endAt(values) / endBefore(values): results end at (before) these values of the orders. */
    public e1_2 endAt(Object... values) {
        return new e1_2(firestore, path, collectionGroup, filters, orders, limit, limitToLast, start, new Bound(Arrays.asList(values), true));
    }

    public e1_2 endBefore(Object... values) {
        return new e1_2(firestore, path, collectionGroup, filters, orders, limit, limitToLast, start, new Bound(Arrays.asList(values), false));
    }

    private boolean inCollection(String docPath) {
        String[] segments = docPath.split("/");
        if (collectionGroup) {
            return segments[segments.length - 2].equals(path);
        }
        return docPath.startsWith(path + "/") && docPath.indexOf('/', path.length() + 1) < 0;
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Filter f, Map<String, Object> data) {
        if (f.field == null) { // a composite: OR holds when one filter does, AND when all do
            boolean or = f.op.equals("OR");
            for (Filter part : (List<Filter>) f.value) {
                if (matches(part, data) == or) {
                    return or;
                }
            }
            return !or;
        }
        Object[] found = MemoryStore.lookup(data, f.field.segments);
        if (found == null) {
            return false;
        }
        Object v = found[0];
        switch (f.op) {
            case "==":
                return MemoryStore.valuesEqual(v, f.value);
            case "!=":
                return !MemoryStore.valuesEqual(v, f.value);
            case "array-contains":
                return v instanceof List && containsValue((List<Object>) v, f.value);
            case "array-contains-any":
                if (!(v instanceof List)) {
                    return false;
                }
                for (Object wanted : (List<Object>) f.value) {
                    if (containsValue((List<Object>) v, wanted)) {
                        return true;
                    }
                }
                return false;
            case "in":
                return containsValue((List<Object>) f.value, v);
            case "not-in":
                return !((List<Object>) f.value).contains(null) && !containsValue((List<Object>) f.value, v);
            default:
                // Ranges compare only values of the same kind: a number is never < a string.
                if (!sameKind(v, f.value)) {
                    return false;
                }
                int c = MemoryStore.compare(v, f.value);
                switch (f.op) {
                    case "<": return c < 0;
                    case "<=": return c <= 0;
                    case ">": return c > 0;
                    default: return c >= 0;
                }
        }
    }

    private static boolean sameKind(Object a, Object b) {
        return MemoryStore.typeOrder(a) == MemoryStore.typeOrder(b);
    }

    private static boolean containsValue(List<Object> list, Object value) {
        for (Object o : list) {
            if (MemoryStore.valuesEqual(o, value)) {
                return true;
            }
        }
        return false;
    }

    /** The orders applied: the explicit ones, else the first inequality's field; then the path. */
    private List<Order> effectiveOrders() {
        List<Order> result = new ArrayList<>(orders);
        if (result.isEmpty()) {
            for (Filter f : filters) {
                if (INEQUALITIES.contains(f.op)) {
                    result.add(new Order(f.field, false));
                    break;
                }
            }
        }
        return result;
    }

    /** Where the document sits against the cursor in the order: below 0 before it, 0 at it, above 0 after it. */
    private static int position(List<Order> order, Map<String, Object> data, Bound cursor) {
        for (int i = 0; i < cursor.position.size(); i++) {
            int c = MemoryStore.compare(MemoryStore.lookup(data, order.get(i).field.segments)[0], cursor.position.get(i));
            if (c != 0) {
                return order.get(i).descending ? -c : c;
            }
        }
        return 0;
    }

    /** The documents of the local view that the query returns, in its order. */
    List<Map.Entry<String, Map<String, Object>>> run(ClientContext client) {
        if (limitToLast && orders.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        List<Order> order = effectiveOrders();
        List<Map.Entry<String, Map<String, Object>>> docs = new ArrayList<>();
        outer:
        for (Map.Entry<String, Map<String, Object>> e : client.store.localDocuments().entrySet()) {
            if (!inCollection(e.getKey())) {
                continue;
            }
            for (Filter f : filters) {
                if (!matches(f, e.getValue())) {
                    continue outer;
                }
            }
            // A document without an ordered field is left out.
            for (Order o : order) {
                if (MemoryStore.lookup(e.getValue(), o.field.segments) == null) {
                    continue outer;
                }
            }
            // Cursors keep the documents from the start's values to the end's, in the query's order.
            if (start != null && position(order, e.getValue(), start) < (start.inclusive ? 0 : 1)
                    || end != null && position(order, e.getValue(), end) > (end.inclusive ? 0 : -1)) {
                continue;
            }
            docs.add(e);
        }
        boolean lastDescending = !order.isEmpty() && order.get(order.size() - 1).descending;
        Comparator<Map.Entry<String, Map<String, Object>>> comparator = (x, y) -> {
            for (Order o : order) {
                int c = MemoryStore.compare(MemoryStore.lookup(x.getValue(), o.field.segments)[0],
                        MemoryStore.lookup(y.getValue(), o.field.segments)[0]);
                if (c != 0) {
                    return o.descending ? -c : c;
                }
            }
            int c = x.getKey().compareTo(y.getKey());
            return lastDescending ? -c : c;
        };
        docs.sort(comparator);
        if (limit > 0 && docs.size() > limit) {
            docs = limitToLast ? docs.subList((int) (docs.size() - limit), docs.size()) : docs.subList(0, (int) limit);
        }
        return docs;
    }

    private List<s_2> snapshots(ClientContext client, boolean fromCache) {
        List<s_2> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : run(client)) {
            result.add(new s_2(firestore, e.getKey(), e.getValue(),
                    new SnapshotMetadata(client.store.hasPendingWrites(e.getKey()), fromCache)));
        }
        return result;
    }

    private static List<h1_2.Change> changes(List<s_2> before, List<s_2> after) {
        List<h1_2.Change> changes = new ArrayList<>();
        Map<String, Integer> oldIndex = new HashMap<>();
        for (int i = 0; i < before.size(); i++) {
            oldIndex.put(before.get(i).path, i);
        }
        Map<String, Integer> newIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) {
            newIndex.put(after.get(i).path, i);
        }
        for (int i = 0; i < before.size(); i++) {
            if (!newIndex.containsKey(before.get(i).path)) {
                changes.add(new h1_2.Change(2, before.get(i), i, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            s_2 doc = after.get(i);
            Integer old = oldIndex.get(doc.path);
            if (old == null) {
                changes.add(new h1_2.Change(0, doc, -1, i));
            } else if (!Objects.equals(before.get(old).data, doc.data)) {
                changes.add(new h1_2.Change(1, doc, old, i));
            }
        }
        return changes;
    }

    /** get(source): SERVER fails while the network is disabled. */
    public Task<h1_2> c(Source source) {
        ClientContext client = firestore.client();
        TaskSource<h1_2> result = new TaskSource<>();
        client.asyncQueue.enqueue(() -> {
            if (source == Source.SERVER && !client.networkEnabled) {
                result.setException(new k0("Failed to get documents from server because the client is offline.", j0_2.UNAVAILABLE));
                return;
            }
            try {
                boolean fromCache = source == Source.CACHE || !client.networkEnabled;
                List<s_2> docs = snapshots(client, fromCache);
                result.setResult(new h1_2(docs, changes(Collections.emptyList(), docs), new SnapshotMetadata(client.store.hasPendingWrites(), fromCache)));
            } catch (RuntimeException e) {
                result.setException(e);
            }
        });
        return result.task;
    }

    /**
     * addSnapshotListener(executor, options, listener): the first snapshot, then one whenever the
     * results change (or their metadata, when options.b asks for it).
     */
    public r0 a(Executor executor, androidx.lifecycle.i_2 options, EventListener<? super h1_2> listener) {
        ClientContext client = firestore.client();
        boolean cacheOnly = options.d == ListenSource.CACHE;
        p_2[] registration = new p_2[1];
        Runnable watcher = new Runnable() {
            List<s_2> last;
            SnapshotMetadata lastMetadata;

            @Override
            public void run() {
                if (registration[0].isRemoved()) {
                    return;
                }
                boolean fromCache = cacheOnly || !client.networkEnabled;
                List<s_2> docs;
                try {
                    docs = snapshots(client, fromCache);
                } catch (RuntimeException e) {
                    registration[0].remove();
                    executor.execute(() -> listener.onEvent(null, new k0(e.getMessage(), j0_2.INVALID_ARGUMENT, e)));
                    return;
                }
                List<h1_2.Change> changes = changes(last == null ? Collections.emptyList() : last, docs);
                SnapshotMetadata metadata = new SnapshotMetadata(client.store.hasPendingWrites(), fromCache);
                boolean metadataChanged = !metadata.equals(lastMetadata);
                boolean first = last == null;
                last = docs;
                lastMetadata = metadata;
                if (first || !changes.isEmpty() || (metadataChanged && options.b)) {
                    h1_2 snapshot = new h1_2(docs, changes, metadata);
                    executor.execute(() -> {
                        if (!registration[0].isRemoved()) {
                            listener.onEvent(snapshot, null);
                        }
                    });
                }
            }
        };
        registration[0] = new p_2(client, watcher);
        client.listen(watcher);
        return registration[0];
    }
}
