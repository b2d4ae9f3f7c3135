package app.measurement;

/** Work of the service client on the worker; kind 0 drops calls waiting for a lost service. */
public final class ClientTask implements Runnable {
    private final ServiceClient client;
    private final int kind;

    public ClientTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.service = null;
            client.pending.clear();
        }
    }
}
