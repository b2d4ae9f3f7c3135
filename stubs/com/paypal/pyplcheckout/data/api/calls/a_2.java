// Stand-in for com.paypal.pyplcheckout.data.api.calls.a_2, an obfuscated class of the app's build
// that no published jar holds: the cloud_firestore plugin's queryGet call, run on the plugin's
// thread pool. It reads the query Dart describes once and answers with its snapshot.
package com.paypal.pyplcheckout.data.api.calls;

import app.firestoreconvert.Converters;

import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.h1_2;

import io.flutter.plugins.firebase.firestore.b0_2;
import io.flutter.plugins.firebase.firestore.c0_2;
import io.flutter.plugins.firebase.firestore.h_2;
import io.flutter.plugins.firebase.firestore.r_2;
import io.flutter.plugins.firebase.firestore.t_2;

import tasks.Tasks;

public final class a_2 implements Runnable {

    private final b0_2 options;
    private final t_2 app;
    private final String path;
    private final Boolean collectionGroup;
    private final c0_2 parameters;
    private final r_2 result;

    public a_2(b0_2 options, t_2 app, String path, Boolean collectionGroup, c0_2 parameters, r_2 result) {
        this.options = options;
        this.app = app;
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.parameters = parameters;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // Pigeon's Source and ServerTimestampBehavior come as their index, in the SDK's order.
            Source source = options.a == null ? Source.DEFAULT : Source.values()[(Integer) options.a];
            com.google.firebase.firestore.r_2 behavior = options.b == null ? com.google.firebase.firestore.r_2.NONE
                    : com.google.firebase.firestore.r_2.values()[(Integer) options.b];
            h1_2 snapshot = Tasks.await(h_2.query(app, path, collectionGroup, parameters).c(source));
            result.success(Converters.toQuerySnapshotData(snapshot, behavior));
        } catch (Exception e) {
            result.a(e);
        }
    }
}
