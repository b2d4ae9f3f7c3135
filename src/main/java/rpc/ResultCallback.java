package rpc;

/** Waits for an RPC's result; fail ends it with an error, true if it was still waiting. */
public interface ResultCallback {
    boolean fail(Exception error);
}
