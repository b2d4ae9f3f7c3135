package s3;

/**
 * The metadata of a media item (title, artist ...).
 */
public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}
