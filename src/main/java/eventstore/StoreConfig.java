package eventstore;

/** Limits of the event store: how many events one load gives at most. */
public final class StoreConfig {
    /** The limits used when none are given: 10 MB of store, 80 KB of payload inline per row. */
    public static final StoreConfig DEFAULT = new StoreConfig(200, 10L * 1024 * 1024, 80 * 1024);

    public final int loadBatchSize;
    public final long maxStorageSizeBytes;
    public final int maxBlobByteSizePerRow;

    public StoreConfig(int loadBatchSize) {
        this(loadBatchSize, DEFAULT.maxStorageSizeBytes, DEFAULT.maxBlobByteSizePerRow);
    }

    public StoreConfig(int loadBatchSize, long maxStorageSizeBytes, int maxBlobByteSizePerRow) {
        this.loadBatchSize = loadBatchSize;
        this.maxStorageSizeBytes = maxStorageSizeBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
