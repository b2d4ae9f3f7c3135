package selection;

/** A track with a rank; the natural order is by rank. */
public final class RankedTrack implements Comparable<RankedTrack> {
    public final int rank;

    public RankedTrack(int rank) {
        this.rank = rank;
    }

    public int compareRanked(RankedTrack other) {
        return Integer.compare(rank, other.rank);
    }

    @Override
    public int compareTo(RankedTrack other) {
        return compareRanked(other);
    }
}
