package ordering;

/** An item ordered by its weight. */
public final class Weighted {
    public final int weight;

    public Weighted(int weight) {
        this.weight = weight;
    }
}
