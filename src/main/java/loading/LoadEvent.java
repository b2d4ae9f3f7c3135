package loading;

/** A media load as it was reported: its data source's URI and bytes loaded so far. */
public final class LoadEvent {
    public final android.net.Uri uri;
    public final long bytesLoaded;

    public LoadEvent(android.net.Uri uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
