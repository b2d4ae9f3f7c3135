/*
 * A value event carrying whether playback is running, with equality, hash and text all based only
 * on that one flag.
 */
package player;

public final class IsPlayingStateEvent extends PlatformVideoEvent {
    public final boolean isPlaying;

    public IsPlayingStateEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IsPlayingStateEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Both flags are boxed and compared through a helper; null never reaches here because
        // instanceof already returned false for it.
        return com.bumptech.glide.d_2.i(dj.ValueBoxes.box(this.isPlaying), dj.ValueBoxes.box(((IsPlayingStateEvent) obj).isPlaying));
    }

    @Override
    public final int hashCode() {
        return dj.ValueBoxes.box(this.isPlaying).hashCode();
    }

    @Override
    public final String toString() {
        return "IsPlayingStateEvent(isPlaying=" + this.isPlaying + ')';
    }
}
