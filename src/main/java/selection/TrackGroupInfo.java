package selection;

/** A group of tracks; groups order by priority. */
public final class TrackGroupInfo {
    public final int priority;

    public TrackGroupInfo(int priority) {
        this.priority = priority;
    }
}
