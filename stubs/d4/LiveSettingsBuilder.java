/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package d4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package d4;

/**
 * Builds the live playback settings of a media item; unset values leave the media's defaults.
 */
public final class LiveSettingsBuilder {
}
