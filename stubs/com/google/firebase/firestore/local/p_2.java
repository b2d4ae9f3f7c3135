/*
 * Stand-in for com.google.firebase.firestore.local.p_2, an obfuscated class of the app's build (no
 * published jar has it): Firestore's local store, here over the in-memory store. a runs its
 * transactions, c is its queue of writes not yet sent.
 */
package com.google.firebase.firestore.local;

public final class p_2 {
    /** Runs the store's transactions one at a time. */
    public static final class Persistence {
        public synchronized void E(Runnable transaction, String action) {
            transaction.run();
        }

        public synchronized void run(Runnable transaction, String action) {
            transaction.run();
        }

        public synchronized <T> T runForResult(String action, java.util.function.Supplier<T> query) {
            return query.get();
        }
    }

    /** The writes not yet sent. They go out together, so they share batch id 0. */
    public static final class MutationQueue {
        private final MemoryStore store;

        MutationQueue(MemoryStore store) {
            this.store = store;
        }

        /** The id of the newest batch not yet acknowledged, or -1 when there is none. */
        public int h() {
            return store.hasPendingWrites() ? 0 : -1;
        }

        /** The stream token of the last write stream response. */
        public com.google.protobuf.m_2 lastStreamToken;

        /** Keeps the write stream's token. */
        public void c(com.google.protobuf.m_2 streamToken) {
            lastStreamToken = streamToken;
        }
    }

    public final MemoryStore store;
    public final Persistence a = new Persistence();
    public final MutationQueue c;

    /** The document changes applied, in order. */
    public static final class ChangeLog {
        public final java.util.List<Object> changes = new java.util.ArrayList<>();

        public synchronized void g(Object change) {
            changes.add(change);
        }
    }

    public final ChangeLog j = new ChangeLog();
    /** Named queries of loaded bundles, by name, and the loaded bundles' metadata, by bundle id. */
    public final java.util.Map<String, Object> namedQueries = new java.util.HashMap<>();
    public final java.util.Map<String, Object> bundles = new java.util.HashMap<>();

    public p_2(MemoryStore store) {
        this.store = store;
        this.c = new MutationQueue(store);
    }
}
