package ranking;

/** An entry with a rank; equal ranks are told apart by label. */
public final class RankedEntry {
    public final int rank;
    public final String label;

    public RankedEntry(int rank, String label) {
        this.rank = rank;
        this.label = label;
    }
}
