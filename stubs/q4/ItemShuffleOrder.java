/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package q4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package q4;

/**
 * The order in which a playlist of the given length plays when shuffled; unshuffled, it is the
 * playlist's own order.
 */
public final class ItemShuffleOrder {
    public final int length;

    public ItemShuffleOrder(int length) {
        this.length = length;
    }
}
