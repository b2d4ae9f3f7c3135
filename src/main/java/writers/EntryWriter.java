package writers;

/**
 * Writes one disk cache entry.
 */
public interface EntryWriter {
}
