package keys;

/**
 * Identifies one entry of a disk cache.
 */
public interface CacheKey {
}
