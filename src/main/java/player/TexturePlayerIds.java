/*
 * Pairs a player id with a texture id, and derives equality and hash from the two-element list
 * [playerId, textureId].
 */
package player;

import com.solretix.crypto.ck_2;

import java.util.List;

public final class TexturePlayerIds {
    public final long playerId;
    public final long textureId;

    public TexturePlayerIds(long playerId, long textureId) {
        this.playerId = playerId;
        this.textureId = textureId;
    }

    public final List toList() {
        // Builds a new list on each call, with the player id first and the texture id second.
        return util.ListUtils.listOf(new Long[]{Long.valueOf(this.playerId), Long.valueOf(this.textureId)});
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TexturePlayerIds)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Lists compare in order, so objects whose two ids are swapped are unequal.
        return com.bumptech.glide.d_2.i(toList(), ((TexturePlayerIds) obj).toList());
    }

    @Override
    public final int hashCode() {
        // Hashes the same list, which keeps it consistent with equals.
        return toList().hashCode();
    }

    @Override
    public final String toString() {
        return unnamed.ArithmeticHelper.appendAndBuild(ck_2.p(this.playerId, "TexturePlayerIds(playerId=", ", textureId="), this.textureId, ")");
    }
}
