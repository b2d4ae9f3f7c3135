package playback;

/** A playback event: its name and its value. */
public final class PlaybackEvent {
    public final String name;
    public final Object value;

    public PlaybackEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
