package engine;

import bundle.BundleMetadata;

import com.google.firebase.firestore.local.p_2;

/** A write run in the local store's transaction, selected by kind: 22 saves a loaded bundle's metadata. */
public final class TaggedTask implements Runnable {

    private final int kind;
    private final p_2 store;
    private final Object arg;

    public TaggedTask(int kind, p_2 store, Object arg) {
        this.kind = kind;
        this.store = store;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 22) {
            BundleMetadata metadata = (BundleMetadata) arg;
            store.bundles.put(metadata.bundleId, metadata);
            return;
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
