/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

/**
 * A renderer; E gives the media clock it provides, or null.
 */
public interface z0_2 {

    j0_2 E();
}
