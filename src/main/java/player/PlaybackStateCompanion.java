package player;

/**
 * The companion of PlaybackState.
 */
public final class PlaybackStateCompanion {
}
