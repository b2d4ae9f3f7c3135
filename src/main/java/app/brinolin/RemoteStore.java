package app.brinolin;

/** The database's connection to its server: whether the network is enabled. */
public final class RemoteStore {
    public volatile boolean networkEnabled = true;
}
