package rpc;

/** Turns the messages of a call into byte streams and back. */
public interface Marshaller {
}
