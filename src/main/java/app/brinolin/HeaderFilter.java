package app.brinolin;

/** The Firestore back end's calls, over the remote client. */
public final class HeaderFilter {
    /** The response headers that are logged (lower case). */
    public static final java.util.Set<String> allowedHeaders = new java.util.HashSet<>(java.util.Arrays.asList(
            "date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace"));

    public final RemoteClient remoteClient;

    public HeaderFilter(RemoteClient remoteClient) {
        this.remoteClient = remoteClient;
    }
}
