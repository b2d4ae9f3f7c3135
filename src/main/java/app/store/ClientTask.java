package app.store;

import core.ClientContext;

/** A step run on a client's queue, picked by kind (4: delete every index of the persistent cache). */
public final class ClientTask implements Runnable {

    private final ClientContext client;
    private final int kind;

    public ClientTask(ClientContext client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            client.store.indexConfiguration = null;
        }
    }
}
