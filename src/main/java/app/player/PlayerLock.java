package app.player;

/** The lock a player holds while it releases; waiting on it waits for the release to end. */
public final class PlayerLock {
}
