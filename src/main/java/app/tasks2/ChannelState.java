package app.tasks2;

import status.CallStatus;

/**
 * A channel's connection state: whether it is shut down, the connector it asks for a connection,
 * and the transport that became ready.
 */
public final class ChannelState {
    public static final CallStatus STATUS = CallStatus.CLOSED.withDescription("Channel shutdown invoked");

    public interface Connector {
        void requestConnection();
    }

    public final Connector connector;
    public boolean isShutdown;
    public Object readyTransport;

    public ChannelState(Connector connector) {
        this.connector = connector;
    }

    public void onTransportReady(Object transport) {
        readyTransport = transport;
    }
}
