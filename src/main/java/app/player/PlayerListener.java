package app.player;

import player.PlayerListenerHost;

/** The player's own listener; it reaches the player it belongs to. */
public class PlayerListener {

    public final PlayerListenerHost player;

    public PlayerListener(PlayerListenerHost player) {
        this.player = player;
    }
}
