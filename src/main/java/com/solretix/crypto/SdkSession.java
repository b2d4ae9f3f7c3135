package com.solretix.crypto;

/** The SDK session with the 3-D Secure service: the consumer session ID of the last successful init. */
public final class SdkSession {
    private volatile String consumerSessionId = "";

    /** The consumer session ID; empty before a successful init. */
    public String a() {
        return consumerSessionId;
    }

    public void set(String id) {
        this.consumerSessionId = id == null ? "" : id;
    }
}
