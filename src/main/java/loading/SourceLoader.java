package loading;

import keys.CacheKey;
import model.LoadRequest;

/**
 * Loads a resource's data from its source: the load under way, the data waiting to be written to
 * the cache, and whom to tell.
 */
public final class SourceLoader {
    public final LoadHelper helper;
    public final FetcherCallback callback;
    public volatile LoadRequest currentLoad;
    public Object pendingData;
    public CacheKey originalKey;

    public SourceLoader(LoadHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
