package pool;

/** A key of a pooled-object map; offered back to its own pool once the map no longer holds it. */
public interface PoolKey {
    void offer();
}
