// Stands in for Firebase Analytics (not served): the app's analytics instance; a is its
// measurement client.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.l1_2;

public final class FirebaseAnalytics {

    public final l1_2 a;

    public FirebaseAnalytics(l1_2 client) {
        this.a = client;
    }
}
