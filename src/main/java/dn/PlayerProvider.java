package dn;

import android.content.Context;

/**
 * What a video player is built from: the context and the video's source; the kind says which
 * view the video is shown in.
 */
public final class PlayerProvider {
    public final Context context;
    public final player.PlayerBase source;
    public final int kind;

    public PlayerProvider(Context context, player.PlayerBase source, int kind) {
        this.context = context;
        this.source = source;
        this.kind = kind;
    }
}
