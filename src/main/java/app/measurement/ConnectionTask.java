package app.measurement;

/** Work posted for a service connection. */
public final class ConnectionTask {
    public final Object connection;

    public ConnectionTask(ServiceConnectionHandler connection) {
        this.connection = connection;
    }
}
