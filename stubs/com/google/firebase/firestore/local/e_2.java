// Stand-in for com.google.firebase.firestore.local.e_2, an obfuscated class of the app's build (no
// published jar has it): the index backfiller's local side; c and d reach the local store (its
// index manager and its documents view), e is how many documents one run may process.
package com.google.firebase.firestore.local;

public final class e_2 {
    public final StoreRef c;
    public final StoreRef d;
    public final int e;
    /** The persistence whose transactions a run goes through. */
    public final p_2.Persistence b = new p_2.Persistence();
    /** How long after one run the next one starts, in ms. */
    public static final long g = 60000L;

    public e_2(LocalStore store, int maxDocumentsToProcess) {
        this.c = new StoreRef(store);
        this.d = new StoreRef(store);
        this.e = maxDocumentsToProcess;
    }

    /** Leads to the local store. */
    public static final class StoreRef {
        public final LocalStore b;

        StoreRef(LocalStore b) {
            this.b = b;
        }
    }
}
