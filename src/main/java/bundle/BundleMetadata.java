package bundle;

/** The first element of a bundle: its id, when it was made, and how many documents and bytes it holds. */
public final class BundleMetadata {

    public final String bundleId;
    public final long createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String bundleId, long createTime, int totalDocuments, long totalBytes) {
        this.bundleId = bundleId;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
