package rtsp;

/** A request sent and not yet answered: its method and headers. */
public final class PendingRequest {
    public final int method;
    public final Headers headers;
    public final android.net.Uri uri;

    public PendingRequest(int method, Headers headers, android.net.Uri uri) {
        this.method = method;
        this.headers = headers;
        this.uri = uri;
    }
}
