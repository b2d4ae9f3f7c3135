/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

/**
 * A media clock: its playback parameters (D), position (q) and whether it has stalled (t).
 */
public interface j0_2 {

    s3.c0_2 D();

    long q();

    boolean t();

    void y(s3.c0_2 parameters);
}
