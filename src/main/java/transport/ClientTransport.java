package transport;

import status.CallStatus;

/** A client transport and the listener told when it shuts down. */
public final class ClientTransport {
    public final Listener listener;

    public ClientTransport(Listener listener) {
        this.listener = listener;
    }

    /** Hears the transport's lifecycle. */
    public interface Listener {
        void transportShutdown(CallStatus status);
    }
}
