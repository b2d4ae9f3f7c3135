/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package m8): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package m8;

/**
 * Where a loader gets its data.
 */
public interface LoaderSource {
}
