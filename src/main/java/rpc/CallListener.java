package rpc;

import headers.HeaderSet;

import status.CallStatus;

/** Hears a call's responses and its close. */
public interface CallListener {
    void onMessage(Object message);

    void onClose(CallStatus status, HeaderSet trailers);
}
