package analytics;

import bundle.BundleMetadata;

import com.google.firebase.firestore.local.p_2;

import java.util.function.Supplier;

/**
 * A read run in the local store's transaction, selected by kind: 9 gets a named query (null when
 * none has that name); 8 tells whether a bundle of the same id, made at the same time or later,
 * was loaded already.
 */
public final class TaggedSupplier implements Supplier<Object> {

    private final int kind;
    private final p_2 store;
    private final Object arg;

    public TaggedSupplier(int kind, p_2 store, Object arg) {
        this.kind = kind;
        this.store = store;
        this.arg = arg;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 8: {
                BundleMetadata metadata = (BundleMetadata) arg;
                BundleMetadata saved = (BundleMetadata) store.bundles.get(metadata.bundleId);
                return saved != null && saved.createTime >= metadata.createTime;
            }
            case 9:
                return store.namedQueries.get((String) arg);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
