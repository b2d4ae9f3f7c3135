package query;

/** Maps a query's value to another. */
public interface ValueMapper {
    Object apply(Object obj);
}
