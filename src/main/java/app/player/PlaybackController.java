package app.player;

/** Applies a value to playback; a value may wait in pendingValue until it is applied. */
public final class PlaybackController {
    public interface Target {
        void apply(Object value);
    }

    private final Target target;
    public Object pendingValue;

    public PlaybackController(Target target) {
        this.target = target;
    }

    public void update(Object value) {
        pendingValue = null;
        target.apply(value);
    }
}
