package sync;

import java.util.HashMap;

/**
 * Ties the local store to the server: the callbacks waiting for pending writes, by batch id.
 */
public final class SyncEngine {
    public final Object localStore;
    public final Object remoteStore;
    public final HashMap<Integer, Object> pendingWriteCallbacks = new HashMap<>();

    public SyncEngine(Object localStore, Object remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }
}
