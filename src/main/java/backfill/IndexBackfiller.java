package backfill;

/** Backfills a store's indexes, rescheduling itself on the store's queue. */
public class IndexBackfiller {
    public final Object localStore;
    public final Object queue;
    public Object task;

    public IndexBackfiller(Object localStore, Object queue) {
        this.localStore = localStore;
        this.queue = queue;
    }
}
