package z3;

/**
 * Hears of a player's changes.
 */
public interface PlayerListener {

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(Exception error) {
    }
}
