package engine;

/** Told when an active resource is released, so it can go back to the memory cache. */
public interface ResourceListener {
    void onResourceReleased(Object key, ActiveResource resource);
}
