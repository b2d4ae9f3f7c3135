package j8;

/**
 * An entry kept in a bounded pool.
 */
public class PoolEntry {
}
