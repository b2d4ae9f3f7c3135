package engine;

/** A store's garbage collection that reschedules itself on the store's queue. */
public class GarbageCollectorTask {
    public final Object localStore;
    public final Object collector;
    public final Object queue;
    public boolean running;
    public Object handle;

    public GarbageCollectorTask(Object localStore, Object collector, Object queue) {
        this.localStore = localStore;
        this.collector = collector;
        this.queue = queue;
    }
}
