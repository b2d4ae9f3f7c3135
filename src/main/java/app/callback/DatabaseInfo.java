package app.callback;

/**
 * The answer side of one HTTP call: request is the request that the answer belongs to.
 */
public final class DatabaseInfo {
    public final Object request;

    public DatabaseInfo(Object request) {
        this.request = request;
    }
}
