package app.brinolin;

/** A call's stream on the transport. */
public class ManagedStream {
}
