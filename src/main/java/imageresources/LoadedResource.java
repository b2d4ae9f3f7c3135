package imageresources;

import resources.CachedResource;

/** A decoded resource held in memory, with the value it holds. */
public interface LoadedResource extends CachedResource {
    Object get();
}
