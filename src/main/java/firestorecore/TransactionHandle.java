package firestorecore;

import app.mutation.Mutation;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.firestore.local.MemoryStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One attempt of a transaction: its reads (with the version each document had) and its writes.
 * The writes commit only if no document read has changed since.
 */
public final class TransactionHandle {

    private final MemoryStore store;
    private final Map<String, Long> readVersions = new HashMap<>();
    private final List<Mutation> writes = new ArrayList<>();
    private boolean committed;

    public TransactionHandle(MemoryStore store) {
        this.store = store;
    }

    /** The document as the server has it (null if missing); reads come before any write. */
    public Map<String, Object> lookup(String path) {
        if (!writes.isEmpty()) {
            throw new k0("Firestore transactions require all reads to be executed before all writes.", j0_2.INVALID_ARGUMENT);
        }
        synchronized (store) {
            readVersions.put(path, store.version(path));
            return store.serverDocument(path);
        }
    }

    public void write(Mutation mutation) {
        if (committed) {
            throw new IllegalStateException("A transaction object cannot be used after its update callback has been invoked.");
        }
        writes.add(mutation);
    }

    /** Commits the writes; ABORTED when a document read has changed since it was read. */
    public void commit() {
        committed = true;
        synchronized (store) {
            for (Map.Entry<String, Long> read : readVersions.entrySet()) {
                if (store.version(read.getKey()) != read.getValue()) {
                    throw new k0("The document " + read.getKey() + " changed since the transaction read it.", j0_2.ABORTED);
                }
            }
            store.commit(writes);
        }
    }
}
