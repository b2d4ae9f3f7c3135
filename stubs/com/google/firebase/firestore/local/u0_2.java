/*
 * Stand-in for com.google.firebase.firestore.local.u0_2, an obfuscated class of the app's build (no
 * published jar has it): Firestore's local persistence; R clears what a database keeps on the
 * device, here the in-memory store under its persistence key.
 */
package com.google.firebase.firestore.local;

import appcore.AppHandle;

public final class u0_2 {
    private u0_2() {
    }

    /** Clears the persisted data of the app's database. */
    public static void R(AppHandle app, String databaseId, String persistenceKey) {
        MemoryStore.of(persistenceKey).clearCache();
    }
}
