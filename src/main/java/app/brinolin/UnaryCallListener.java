package app.brinolin;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;

import headers.HeaderSet;

import rpc.CallListener;

import status.CallStatus;

import tasks.ResultCallback;

/** Completes a unary call's task: with its one response, or with the error it closed with. */
public final class UnaryCallListener implements CallListener {
    private final RemoteClient client;
    private final ResultCallback result;

    public UnaryCallListener(RemoteClient client, ResultCallback result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onMessage(Object message) {
        result.trySetResult(message);
    }

    @Override
    public void onClose(CallStatus status, HeaderSet trailers) {
        if (!"OK".equals(status.code)) {
            result.trySetException(new k0(status.code + ": " + status.description, j0_2.valueOf(status.code), status.cause));
        } else if (!result.task.isComplete()) {
            result.trySetException(new k0("Received onClose with status OK, but no message.", j0_2.INTERNAL));
        }
    }
}
