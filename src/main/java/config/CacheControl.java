package config;

/**
 * How cached settings are used: normally only while current; not at all; or even when expired.
 */
public enum CacheControl {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
