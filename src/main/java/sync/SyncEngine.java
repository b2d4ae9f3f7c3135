package sync;

import java.util.HashMap;

/**
 * Ties the local store to the server: the callbacks waiting for pending writes, by batch id.
 */
public final class SyncEngine {
    public final Object localStore;
    public final Object remoteStore;
    public final HashMap<Integer, Object> pendingWriteCallbacks = new HashMap<>();
    /** The user writing now; the callbacks of local writes are kept by user, then by batch id. */
    public Object currentUser = new auth.User(null);
    public final HashMap<Object, Object> mutationCallbacks = new HashMap<>();
    /** Told of each change to the local documents (the client's listeners re-read). */
    public final java.util.List<Runnable> changeListeners = new java.util.ArrayList<>();

    public void checkReady(String method) {
        if (changeListeners.isEmpty()) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    /** Tells the listeners of the changed documents (and of the remote event that changed them, if any). */
    public void emitChanges(Object changes, Object remoteEvent) {
        for (Runnable listener : new java.util.ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    public SyncEngine(Object localStore, Object remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }
}
