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

    /** The result for the documents computed with overlays up to batchId. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static h_2 a(int batchId, Map documents) {
        return new h_2(batchId, documents);
    }

    public h_2(int batchId, Map<String, Map<String, Object>> changes) {
        this.a = batchId;
        this.b = changes;
    }
}
