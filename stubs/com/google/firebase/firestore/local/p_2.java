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

        /** Runs the query as one transaction and gives its result. */
        public synchronized Object D(String action, providers.ValueProvider query) {
            return query.get();
        }

        public synchronized <T> T runForResult(String action, java.util.function.Supplier<T> query) {
            return query.get();
        }

        private final Delegate delegate = new Delegate();

        public Delegate delegate() {
            return delegate;
        }

        /** Keeps the sequence numbers documents were last used at, for garbage collection. */
        public static final class Delegate {
            private long sequenceNumber;
            public final java.util.Map<String, Long> used = new java.util.HashMap<>();

            public synchronized long currentSequenceNumber() {
                return sequenceNumber;
            }

            public synchronized void touch(String key) {
                used.put(key, ++sequenceNumber);
            }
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
    /** Hands out the local store's target ids: even numbers, in steps of 2. */
    public static final class TargetIds {
        public int nextId = 2;
    }

    public final TargetIds m = new TargetIds();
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

    /** The targets listened to, by target id, and the cache they are stored in. */
    public final android.util.SparseArray<f1_2> k = new android.util.SparseArray<>();
    public e1_2 i;
    /** Gives the local views of changed documents. */
    public LocalDocuments f;

    public interface LocalDocuments {
        Object g(java.util.Map documents, java.util.Set changedKeys);
    }

    /** The documents the remote sent, as written: every one is counted as changed. */
    public shared.ChangeSet d(java.util.Map documents) {
        return new shared.ChangeSet(new java.util.HashMap<>(documents), new java.util.HashSet<>(documents.keySet()));
    }

    /**
     * Whether a target's new data must be written: when it first gets a resume token, when five
     * minutes passed since its last write, or when the change touched documents.
     */
    public static boolean e(f1_2 oldData, f1_2 newData, app.brinolin.TargetUpdate change) {
        if (newData.g.isEmpty()) {
            return false;
        }
        if (oldData.g.isEmpty()) {
            return true;
        }
        long elapsedSeconds = newData.e.seconds - oldData.e.seconds;
        if (elapsedSeconds >= 300) {
            return true;
        }
        return change.addedDocuments.size() + change.modifiedDocuments.size() + change.removedDocuments.size() > 0;
    }

    public p_2(MemoryStore store) {
        this.store = store;
        this.c = new MutationQueue(store);
    }
}
