package app.tasks2;

import status.CallStatus;

/** A transport to a server that calls go through; shutdown ends it with a status. */
public interface ClientTransport {
    void shutdown(CallStatus status);
}
