/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package q4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package q4;

/**
 * Makes the media source that plays a media item.
 */
public interface MediaSourceFactory {

    MediaSource createMediaSource(s3.MediaItem mediaItem);
}
