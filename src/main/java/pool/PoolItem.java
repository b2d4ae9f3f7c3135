package pool;

/**
 * An object kept in a pool; its checker tells whether it was released.
 */
public interface PoolItem {
    StateChecker getChecker();
}
