package tracking;

/** An item tied to a track; items order by their track's position. */
public final class TrackedItem {
    public final Track track;

    public TrackedItem(Track track) {
        this.track = track;
    }

    public static final class Track {
        public final int ordinal;

        public Track(int ordinal) {
            this.ordinal = ordinal;
        }
    }
}
