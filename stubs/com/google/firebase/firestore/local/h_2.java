/*
 * Stand-in for com.google.firebase.firestore.local.h_2, an obfuscated class of the app's build (no
 * published jar has it): the result of a local write, its batch id (a) and the documents it
 * changed, by path (b).
 */
package com.google.firebase.firestore.local;

import java.util.Map;

public final class h_2 {

    public final int a;
    public final Map<String, Map<String, Object>> b;

    public h_2(int batchId, Map<String, Map<String, Object>> changes) {
        this.a = batchId;
        this.b = changes;
    }
}
