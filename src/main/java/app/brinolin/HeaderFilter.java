package app.brinolin;

/** The Firestore back end's calls, over the remote client. */
public final class HeaderFilter {
    public final RemoteClient remoteClient;

    public HeaderFilter(RemoteClient remoteClient) {
        this.remoteClient = remoteClient;
    }
}
