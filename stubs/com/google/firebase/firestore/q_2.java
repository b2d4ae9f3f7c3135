// Stands in for Firestore's DocumentReference (obfuscated q_2): set, update, get, delete and
// listen to one document.
package com.google.firebase.firestore;

import app.mutation.DeleteMutation;
import app.mutation.Mutation;
import app.mutation.PatchMutation;
import app.mutation.Precondition;
import app.mutation.SetMutation;

import com.google.firebase.firestore.local.MemoryStore;

import core.ClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskSource;

public final class q_2 {

    /** The document's path. */
    public final String a;
    public final FirebaseFirestore firestore;

    q_2(String path, FirebaseFirestore firestore) {
        this.a = path;
        this.firestore = firestore;
    }

    /** delete(). */
    public Task<Void> b() {
        return firestore.client().write(Collections.singletonList(new DeleteMutation(a, Precondition.NONE)));
    }

    /** get(source): DEFAULT reads the server while online, else the cache; SERVER fails offline. */
    public Task<s_2> c(Source source) {
        ClientContext client = firestore.client();
        TaskSource<s_2> result = new TaskSource<>();
        client.asyncQueue.enqueue(() -> {
            if (source == Source.SERVER && !client.networkEnabled) {
                result.setException(new k0("Failed to get document from server because the client is offline.", j0_2.UNAVAILABLE));
                return;
            }
            boolean fromCache = source == Source.CACHE || !client.networkEnabled;
            result.setResult(snapshot(client, fromCache));
        });
        return result.task;
    }

    s_2 snapshot(ClientContext client, boolean fromCache) {
        Map<String, Object> data = client.store.localDocuments().get(a);
        return new s_2(firestore, a, data, new SnapshotMetadata(client.store.hasPendingWrites(a), fromCache));
    }

    /** set(data, options): overwrite, merge every given field, or merge the masked fields. */
    public Task<Void> e(Map<String, Object> data, j1_2 options) {
        return firestore.client().write(Collections.singletonList(setMutation(a, data, options)));
    }

    /** The write of a set: the whole document, or with merge the given (or masked) fields. */
    public static Mutation setMutation(String path, Map<String, Object> data, j1_2 options) {
        if (!options.merge) {
            return new SetMutation(path, MemoryStore.copyMap(data), Precondition.NONE);
        }
        List<v_2> mask;
        if (options.fieldMask == null) {
            mask = new ArrayList<>();
            leafPaths(data, new ArrayList<>(), mask);
        } else {
            mask = options.fieldMask;
            for (v_2 field : mask) {
                if (MemoryStore.lookup(data, field.segments) == null) {
                    throw new IllegalArgumentException("Field '" + field + "' is specified in your field mask but not in your input data.");
                }
            }
        }
        return new PatchMutation(path, MemoryStore.copyMap(data), mask, Precondition.NONE, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static void leafPaths(Map<String, Object> data, List<String> prefix, List<v_2> out) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            List<String> path = new ArrayList<>(prefix);
            path.add(e.getKey());
            if (e.getValue() instanceof Map && !((Map<String, Object>) e.getValue()).isEmpty()) {
                leafPaths((Map<String, Object>) e.getValue(), path, out);
            } else {
                out.add(v_2.a(path.toArray(new String[0])));
            }
        }
    }

    /**
     * update(field, value, field, value, ...): changes those fields of an existing document;
     * fields are FieldPaths or dotted strings.
     */
    public Task<Void> f(v_2 field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update. There must be an even number of arguments that alternate between field names and values");
        }
        Object[] fieldsAndValues = new Object[moreFieldsAndValues.length + 2];
        fieldsAndValues[0] = field;
        fieldsAndValues[1] = value;
        System.arraycopy(moreFieldsAndValues, 0, fieldsAndValues, 2, moreFieldsAndValues.length);
        return firestore.client().write(Collections.singletonList(updateMutation(a, fieldsAndValues)));
    }

    /** The update of an existing document's fields, given alternately as FieldPaths or dotted strings and values. */
    public static PatchMutation updateMutation(String path, Object... fieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        List<v_2> mask = new ArrayList<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            Object key = fieldsAndValues[i];
            v_2 field = key instanceof v_2 ? (v_2) key : v_2.b((String) key);
            MemoryStore.put(data, field.segments, MemoryStore.copyValue(fieldsAndValues[i + 1]));
            mask.add(field);
        }
        return new PatchMutation(path, data, mask, Precondition.exists(true), new ArrayList<>());
    }

    /**
     * addSnapshotListener(executor, options, listener): the first snapshot, then one for every
     * change of the data (and of the metadata when options.a asks for it).
     */
    public r0 a(Executor executor, androidx.lifecycle.i_2 options, EventListener<? super s_2> listener) {
        ClientContext client = firestore.client();
        boolean cacheOnly = options.d == ListenSource.CACHE;
        p_2[] registration = new p_2[1];
        Runnable watcher = new Runnable() {
            boolean first = true;
            Map<String, Object> lastData;
            SnapshotMetadata lastMetadata;

            @Override
            public void run() {
                if (registration[0].isRemoved()) {
                    return;
                }
                s_2 snapshot = snapshot(client, cacheOnly || !client.networkEnabled);
                boolean changed = first || !Objects.equals(snapshot.data, lastData);
                boolean metadataChanged = !snapshot.metadata.equals(lastMetadata);
                first = false;
                lastData = snapshot.data;
                lastMetadata = snapshot.metadata;
                if (changed || (metadataChanged && options.a)) {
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
