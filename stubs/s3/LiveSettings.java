/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * The live playback settings of a media item, as its builder set them.
 */
public final class LiveSettings {

    public LiveSettings(d4.LiveSettingsBuilder builder) {
    }
}
