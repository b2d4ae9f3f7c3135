package app.rpc;

/** A call that is started once everything it waits for is ready. */
public interface RpcCall {
    void start();
}
