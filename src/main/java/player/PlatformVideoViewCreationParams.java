/*
 * Value object carrying the player id for a platform video view, with equality, hash and text
 * based solely on that id.
 */
package player;

public final class PlatformVideoViewCreationParams {
    public final long playerId;

    public PlatformVideoViewCreationParams(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PlatformVideoViewCreationParams)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The two ids are boxed and compared by a helper; null already failed the instanceof test.
        return com.bumptech.glide.d_2.i(dj.ValueBoxes.box(this.playerId), dj.ValueBoxes.box(((PlatformVideoViewCreationParams) obj).playerId));
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed long, so equal ids always give equal hashes.
        return dj.ValueBoxes.box(this.playerId).hashCode();
    }

    @Override
    public final String toString() {
        return "PlatformVideoViewCreationParams(playerId=" + this.playerId + ')';
    }
}
