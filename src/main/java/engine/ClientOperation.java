package engine;

import core.ClientContext;

/** One step run on a client's queue, picked by kind: 2 turns the network on, 3 turns it off. */
public final class ClientOperation implements Runnable {
    private final ClientContext client;
    private final int kind;

    public ClientOperation(ClientContext client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                client.networkEnabled = true;
                // Writes held while offline go out once the network is back.
                client.store.flushPending();
                client.raiseSnapshots();
                return;
            case 3:
                client.networkEnabled = false;
                client.raiseSnapshots();
                return;
            default:
                throw new IllegalArgumentException("Unknown client operation " + kind);
        }
    }
}
