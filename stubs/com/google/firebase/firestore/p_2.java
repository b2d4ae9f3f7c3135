// Stands in for Firestore's ListenerRegistrationImpl (obfuscated p_2): removing it stops the
// listener; removing it again does nothing.
package com.google.firebase.firestore;

import core.ClientContext;

public final class p_2 implements r0 {

    private final ClientContext client;
    private final Runnable listener;
    private volatile boolean removed;

    public p_2(ClientContext client, Runnable listener) {
        this.client = client;
        this.listener = listener;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public void remove() {
        if (!removed) {
            removed = true;
            client.stopListening(listener);
        }
    }
}
