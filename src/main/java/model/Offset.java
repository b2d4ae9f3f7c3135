package model;

/** How far an index has been filled: the last read time and document key, and the largest batch id. */
public final class Offset implements Comparable<Offset> {
    public final long readTime;
    public final String documentKey;
    public final int largestBatchId;

    public Offset(long readTime, String documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    /** The offset just at the document, with no batch. */
    public static Offset fromDocument(StoredDocument document) {
        return new Offset(document.readTime, document.key, -1);
    }

    /** By read time, then key, then batch id. */
    @Override
    public int compareTo(Offset other) {
        int c = Long.compare(readTime, other.readTime);
        if (c != 0) {
            return c;
        }
        c = documentKey.compareTo(other.documentKey);
        return c != 0 ? c : Integer.compare(largestBatchId, other.largestBatchId);
    }

    @Override
    public String toString() {
        return "Offset(" + readTime + ", " + documentKey + ", " + largestBatchId + ")";
    }
}
