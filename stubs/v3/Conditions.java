/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package v3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package v3;

/**
 * Precondition checks.
 */
public final class Conditions {

    private Conditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
