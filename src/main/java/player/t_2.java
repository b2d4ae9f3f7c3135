package player;

/**
 * The player's playback state changed (buffering, ready, ended ...).
 */
public final class t_2 extends PlatformVideoEvent {
    public final PlaybackState a;

    public t_2(PlaybackState state) {
        this.a = state;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof t_2 && ((t_2) obj).a == this.a;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaybackStateChangeEvent(state=" + this.a + ')';
    }
}
