package app.remote;

/** Whether the client's remote side is set up, and its back end once it is. */
public final class RemoteState {
    public volatile boolean ready;
    public volatile Object backend;
}
