package app.brinolin;

/** The database's connection to its server: whether the network is enabled. */
public final class RemoteStore {
    public volatile boolean networkEnabled = true;
    /** The local store whose pending writes are sent. */
    public com.google.firebase.firestore.local.MemoryStore store;

    /** Sends the pending writes while the network is enabled; otherwise they keep waiting. */
    public void flushWrites() {
        if (networkEnabled) {
            store.flushPending();
        }
    }
}
