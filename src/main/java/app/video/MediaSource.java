package app.video;

/** A media source the player plays: its URI. */
public final class MediaSource {
    public final String uri;

    public MediaSource(String uri) {
        this.uri = uri;
    }
}
