package s3;

/**
 * Builds media items.
 */
public final class MediaItemBuilder {
}
