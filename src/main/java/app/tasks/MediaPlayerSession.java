package app.tasks;

import app.player.PlayerListener;

/** A media player's session and the player's listener it reports through. */
public class MediaPlayerSession {

    public final PlayerListener listener;

    public MediaPlayerSession(PlayerListener listener) {
        this.listener = listener;
    }
}
