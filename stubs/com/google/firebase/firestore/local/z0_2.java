/*
 * Stand-in for com.google.firebase.firestore.local.z0_2, an obfuscated class of the app's build (no
 * published jar has it): a user's local view of the documents: the remote documents, the user's
 * queued writes, its overlays and its index manager. m computes and saves the overlays of documents.
 */
package com.google.firebase.firestore.local;

import app.mutation.Mutation;
import com.google.android.material.datepicker.c_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.StoredDocument;
import mutation.PendingOverlay;

public final class z0_2 {
    public final h0_2 a;
    public final c_2 b;
    public final b_2 c;
    public final LocalStore.IndexManager d;

    public z0_2(h0_2 remoteDocuments, c_2 mutationQueue, b_2 overlays, LocalStore.IndexManager indexManager) {
        this.a = remoteDocuments;
        this.b = mutationQueue;
        this.c = overlays;
        this.d = indexManager;
    }

    /** Saves, for each document, the latest queued write to it as its overlay (by its place in the queue). */
    public void m(Map<String, StoredDocument> documents) {
        List<Object> queued = b.k();
        Map<String, PendingOverlay> overlays = new HashMap<>();
        for (int i = 0; i < queued.size(); i++) {
            Mutation mutation = (Mutation) queued.get(i);
            if (documents.containsKey(mutation.path)) {
                overlays.put(mutation.path, new PendingOverlay(i, mutation));
            }
        }
        c.e(overlays);
    }
}
