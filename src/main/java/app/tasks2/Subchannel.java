package app.tasks2;

import java.util.concurrent.Executor;

import status.CallStatus;

/** One address's connection of a channel: its transports and the executor its events run on. */
public class Subchannel {
    public final Executor executor;
    public ClientTransport activeTransport;
    public Object pendingTransport;
    public CallStatus status;

    public Subchannel(Executor executor) {
        this.executor = executor;
    }
}
