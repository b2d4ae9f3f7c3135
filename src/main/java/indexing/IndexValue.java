package indexing;

/** An index entry: index id, document key, then the encoded array and directional values. */
public final class IndexValue {
    public final int indexId;
    public final String documentKey;
    public final byte[] arrayValue;
    public final byte[] directionalValue;

    public IndexValue(int indexId, String documentKey, byte[] arrayValue, byte[] directionalValue) {
        this.indexId = indexId;
        this.documentKey = documentKey;
        this.arrayValue = arrayValue;
        this.directionalValue = directionalValue;
    }

    public int compareValue(IndexValue other) {
        int c = Integer.compare(indexId, other.indexId);
        if (c != 0) {
            return c;
        }
        c = documentKey.compareTo(other.documentKey);
        if (c != 0) {
            return c;
        }
        c = compareBytes(arrayValue, other.arrayValue);
        return c != 0 ? c : compareBytes(directionalValue, other.directionalValue);
    }

    // Unsigned, byte by byte; a prefix sorts first.
    private static int compareBytes(byte[] a, byte[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            int c = Integer.compare(a[i] & 255, b[i] & 255);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.length, b.length);
    }
}
