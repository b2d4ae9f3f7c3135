package resources;

/**
 * A decoded resource held in memory.
 */
public interface CachedResource {
    int getSize();

    void recycle();
}
