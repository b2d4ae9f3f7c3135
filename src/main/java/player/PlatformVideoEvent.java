package player;

/**
 * An event of one player, sent to Dart on the player's event channel: initialization, a playback
 * state change, or a change of whether it is playing.
 */
public abstract class PlatformVideoEvent {
}
