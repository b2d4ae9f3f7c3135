package util;

/** Integer arithmetic helpers. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** {@code p / q} rounded up, for non-negative p and positive q. */
    public static int divideRoundingUp(int p, int q) {
        return (p + q - 1) / q;
    }
}
