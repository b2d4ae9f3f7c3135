package selection;

/** A track that may be selected, with what is known of it. */
public final class TrackCandidate {
    public final boolean meetsConstraints;
    public final boolean isSupported;
    public final int score;
    public final Integer level;
    public final Object parameters;

    public TrackCandidate(boolean meetsConstraints, boolean isSupported, int score, Integer level, Object parameters) {
        this.meetsConstraints = meetsConstraints;
        this.isSupported = isSupported;
        this.score = score;
        this.level = level;
        this.parameters = parameters;
    }

    /** A candidate meeting the constraints wins, then a supported one; otherwise they are equal. */
    public static int compareCandidates(TrackCandidate first, TrackCandidate second) {
        int c = Boolean.compare(first.meetsConstraints, second.meetsConstraints);
        return c != 0 ? c : Boolean.compare(first.isSupported, second.isSupported);
    }
}
