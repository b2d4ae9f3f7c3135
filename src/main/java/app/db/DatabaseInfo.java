package app.db;

/** Where a media source is announced: its host. */
public final class DatabaseInfo {
    public final Object host;

    public DatabaseInfo(Object host) {
        this.host = host;
    }
}
