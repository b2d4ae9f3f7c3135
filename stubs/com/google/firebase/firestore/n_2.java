// Stands in for a merged listener class (obfuscated n_2) of the Firestore plugin's stream
// handlers: kind 2 sends a document's snapshots to Dart, kind 3 a query's, and kind 27 is the
// failure listener of a bundle load. An error is sent as firebase_firestore with its details,
// then the stream ends (the bundle handler's cancel ends it).
package com.google.firebase.firestore;

import app.firestoreconvert.Converters;

import errorutil.ErrorMaps;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

import plugins.FirestoreListenStreamHandler;

import tasks.OnFailureListener;

public final class n_2 implements EventListener<Object>, OnFailureListener {

    public final int kind;
    public final Object owner;
    public final EventSink events;

    public n_2(int kind, Object owner, EventSink events) {
        this.kind = kind;
        this.owner = owner;
        this.events = events;
    }

    @Override
    public void onEvent(Object value, k0 error) {
        if (error != null) {
            onFailure(error);
            return;
        }
        r_2 behavior = ((FirestoreListenStreamHandler) owner).snapshotOptions;
        if (kind == 2) {
            events.success(Converters.toSnapshotData((s_2) value, behavior).toList());
        } else {
            events.success(Converters.toQuerySnapshotData((h1_2) value, behavior).toList());
        }
    }

    @Override
    public void onFailure(Exception e) {
        events.error("firebase_firestore", e.getMessage(), ErrorMaps.fromException(e));
        if (kind != 27) {
            events.endOfStream();
        }
        ((StreamHandler) owner).onCancel(null);
    }
}
