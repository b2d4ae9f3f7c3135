package app.tasks2;

/** Refers to a transport to start. */
public class TransportRef {
    public final Object transport;

    public TransportRef(Object transport) {
        this.transport = transport;
    }
}
