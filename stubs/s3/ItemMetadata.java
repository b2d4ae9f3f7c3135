/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * The metadata of a media item (title, artist ...).
 */
public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}
