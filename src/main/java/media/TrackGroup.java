package media;

/** Tracks of one group that present the same content: length is how many there are. */
public final class TrackGroup {
    public final int length;
    public final String id;

    public TrackGroup(String id, int length) {
        this.id = id;
        this.length = length;
    }
}
