package transport;

/** How a call ended; a listener's close is told it. */
public final class CallStatus {
}
