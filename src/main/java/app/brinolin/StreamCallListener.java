package app.brinolin;

import headers.HeaderSet;

import rpc.CallListener;
import rpc.RpcCall;

import status.CallStatus;

/** Passes a stream call's messages and close to its stream, on the stream's queue; each message asks for the next. */
public final class StreamCallListener implements CallListener {
    private final RemoteClient client;
    private final streams.StreamHandler handler;
    private final RpcCall[] calls;

    public StreamCallListener(RemoteClient client, streams.StreamHandler handler, RpcCall[] calls) {
        this.client = client;
        this.handler = handler;
        this.calls = calls;
    }

    @Override
    public void onMessage(Object message) {
        ((androidx.recyclerview.widget.c_2) handler.queue).M(() -> handler.onNext(message));
        calls[0].request(1);
    }

    @Override
    public void onClose(CallStatus status, HeaderSet trailers) {
        ((androidx.recyclerview.widget.c_2) handler.queue).M(() -> handler.onClose(status));
    }
}
