package loading;

/** Whether data from a source may be written to the disk cache. */
public interface CacheStrategy {
    boolean isCacheable(int dataSource);
}
