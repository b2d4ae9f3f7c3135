package provider;

import java.util.function.Supplier;

/** Creates a Firestore instance's client on first use and holds it. Callers lock on it. */
public final class ClientHolder {

    private final Supplier<Object> factory;
    public Object client;

    public ClientHolder(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized void ensureInitialized() {
        if (client == null) {
            client = factory.get();
        }
    }

    public synchronized boolean isInitialized() {
        return client != null;
    }
}
