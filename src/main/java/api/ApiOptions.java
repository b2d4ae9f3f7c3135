package api;

/**
 * Options an API client is created with; each API has its own kind.
 */
public interface ApiOptions {
}
