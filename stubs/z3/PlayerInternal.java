/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's loading side. It keeps its own copy of the playlist, changed by messages in the
 * order the player sent them, and prepares the sources' media. In this stand-in it runs on the
 * player's own looper and answers the player directly.
 */
public final class PlayerInternal implements Handler.Callback {
    public static final int MSG_PREPARE = 0;
    public static final int MSG_RELEASE = 7;
    public static final int MSG_SET_SOURCES = 17;
    public static final int MSG_MOVE_ITEMS = 19;

    public final v3.HandlerWrapper handler;
    private final ExoPlayerImpl player;
    private final ArrayList<q4.MediaSource> playlist = new ArrayList<>();
    private boolean released;

    public PlayerInternal(ExoPlayerImpl player, Looper looper) {
        this.player = player;
        this.handler = new v3.HandlerWrapper(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (this.released) {
            return true;
        }
        switch (msg.what) {
            case MSG_SET_SOURCES:
                this.playlist.clear();
                this.playlist.addAll((List<q4.MediaSource>) msg.obj);
                this.player.F--;
                return true;
            case MSG_MOVE_ITEMS:
                MoveItemsMessage move = (MoveItemsMessage) msg.obj;
                v3.Lists.moveItems(this.playlist, move.fromIndex, move.toIndex, move.newFromIndex);
                this.player.F--;
                return true;
            case MSG_PREPARE:
                for (q4.MediaSource source : this.playlist) {
                    if (!source.prepared) {
                        try {
                            source.prepare();
                        } catch (IOException e) {
                            this.player.onSourceError(e);
                            return true;
                        }
                    }
                }
                this.player.onSourcesPrepared();
                return true;
            case MSG_RELEASE:
                this.released = true;
                this.playlist.clear();
                return true;
            default:
                return false;
        }
    }
}
