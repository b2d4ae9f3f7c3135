package resources;

/**
 * Loads resources and owns the recycler that releases those pushed out of the memory cache.
 */
public final class ResourceEngine {
    public final ResourceRecycler recycler;

    public ResourceEngine(ResourceRecycler recycler) {
        this.recycler = recycler;
    }
}
