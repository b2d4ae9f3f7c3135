package eventtransport;

/** Sends an encoded analytics event to its backend. */
public interface EventTransport {
    void send(byte[] event);
}
