/*
 * Stand-in for com.google.firebase.firestore.local.l_2, an obfuscated class of the app's build (no
 * published jar has it): a transaction of the local store chosen by kind. Kind 1 keeps the index
 * configuration given.
 */
package com.google.firebase.firestore.local;

import java.util.List;

public final class l_2 implements Runnable {
    public final p_2 store;
    public final List<?> values;
    public final int kind;

    public l_2(p_2 store, List<?> values, int kind) {
        this.store = store;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            store.store.indexConfiguration = String.valueOf(values);
        }
    }
}
