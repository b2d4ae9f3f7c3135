package app.tasks2;

import headers.HeaderSet;

import java.util.List;

import rpc.CallContext;

import status.CallStatus;

/**
 * Applies a call's credentials: once the credential headers are known the stream is opened with
 * them (finalizeWith); a failure ends the call instead. Either happens at most once.
 */
public final class CredentialsApplier {
    public final StreamTransport transport;
    public final String method;
    public final HeaderSet headers;
    public final Object callOptions;
    public final List<Object> tracers;
    public final CallContext context;
    public boolean applied;
    public OutgoingStream stream;
    public CallStatus failure;

    public CredentialsApplier(StreamTransport transport, String method, HeaderSet headers, Object callOptions, List<Object> tracers, CallContext context) {
        this.transport = transport;
        this.method = method;
        this.headers = headers;
        this.callOptions = callOptions;
        this.tracers = tracers;
        this.context = context;
    }

    public void finalizeWith(OutgoingStream stream) {
        if (applied) {
            throw new IllegalStateException("already finalized");
        }
        applied = true;
        this.stream = stream;
    }

    public void fail(CallStatus status) {
        if (applied) {
            throw new IllegalStateException("apply() or fail() already called");
        }
        applied = true;
        this.failure = status;
    }
}
