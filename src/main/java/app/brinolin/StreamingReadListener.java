package app.brinolin;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;

import headers.HeaderSet;

import java.util.List;

import rpc.CallListener;
import rpc.RpcCall;

import status.CallStatus;

import tasks.TaskSource;

import tuples.Trio;

/**
 * Collects a streamed query's responses: trio.first is the list they go in, trio.third the task
 * source completed with it when the call closes OK (with the error otherwise). Each response asks
 * for the next.
 */
public final class StreamingReadListener implements CallListener {
    private final Trio trio;
    private final RpcCall call;

    public StreamingReadListener(Trio trio, RpcCall call) {
        this.trio = trio;
        this.call = call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message) {
        ((List<Object>) trio.first).add(message);
        call.request(1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClose(CallStatus status, HeaderSet trailers) {
        TaskSource<Object> source = (TaskSource<Object>) trio.third;
        if ("OK".equals(status.code)) {
            source.trySetResult(trio.first);
        } else {
            source.trySetException(new k0(status.code + ": " + status.description, j0_2.valueOf(status.code), status.cause));
        }
    }
}
