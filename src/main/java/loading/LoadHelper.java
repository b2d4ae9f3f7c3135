package loading;

/** What a load was asked with; here its disk cache strategy. */
public final class LoadHelper {
    public final CacheStrategy cacheStrategy;

    public LoadHelper(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }
}
