/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * The clipping of a media item, as its builder set it.
 */
public final class ClippingConfig {

    public ClippingConfig(com.google.firebase.firestore.local.t_2 builder) {
    }
}
