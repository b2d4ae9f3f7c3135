package rpc;

import headers.HeaderSet;

/** A client call: started with a listener and headers, then messages requested, sent and the sending half-closed. */
public interface RpcCall {
    void start(CallListener listener, HeaderSet headers);

    void request(int count);

    void sendMessage(Object message);

    void halfClose();
}
