/*
 * Stand-in for com.google.firebase.firestore.local.w_2, an obfuscated class of the app's build (no
 * published jar has it): Firestore's least-recently-used garbage collector. The store here is the
 * in-memory one, which drops unused documents as soon as they are unused, so a run removes nothing.
 */
package com.google.firebase.firestore.local;

public final class w_2 {
    /** How long after one run the next one starts, in ms. */
    public static final long d = 300000L;

    /** Collects the store's garbage: the in-memory store keeps none, so the run does not happen. */
    public u_2 a(p_2 localStore) {
        return new u_2(false, 0, 0);
    }
}
