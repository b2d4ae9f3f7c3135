/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

/**
 * Moves the playlist items [fromIndex, toIndex) to newFromIndex.
 */
public final class MoveItemsMessage {
    public final int fromIndex;
    public final int toIndex;
    public final int newFromIndex;
    public final q4.ItemShuffleOrder shuffleOrder;

    public MoveItemsMessage(int fromIndex, int toIndex, int newFromIndex, q4.ItemShuffleOrder shuffleOrder) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.newFromIndex = newFromIndex;
        this.shuffleOrder = shuffleOrder;
    }
}
