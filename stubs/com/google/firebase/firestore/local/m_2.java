/*
 * Stand-in for com.google.firebase.firestore.local.m_2, an obfuscated class of the app's build (no
 * published jar has it): the local store's write of a batch of mutations. The batch waits in the
 * store's queue of pending writes; the result names its batch and the documents as they now read
 * locally.
 */
package com.google.firebase.firestore.local;

import app.mutation.Mutation;

import com.google.firebase.Timestamp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;

import tasks.TaskSource;

public final class m_2 implements Supplier<Object> {

    private final p_2 local;
    private final Set<Object> keys;
    private final List<Mutation> mutations;
    private final Timestamp localWriteTime;

    public m_2(p_2 local, Set<Object> keys, List<Mutation> mutations, Timestamp localWriteTime) {
        this.local = local;
        this.keys = keys;
        this.mutations = mutations;
        this.localWriteTime = localWriteTime;
    }

    @Override
    public Object get() {
        local.store.addPending(mutations, new TaskSource<>());
        TreeMap<String, Map<String, Object>> documents = local.store.localDocuments();
        Map<String, Map<String, Object>> changes = new LinkedHashMap<>();
        for (Object key : keys) {
            changes.put((String) key, documents.get((String) key));
        }
        return new h_2(local.c.h(), changes);
    }
}
