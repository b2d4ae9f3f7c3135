// Stands in for Firestore's LoadBundleTask.ManagedListener (obfuscated s0_2): a progress listener
// and the executor it is called on.
package com.google.firebase.firestore;

import java.util.concurrent.Executor;

public final class s0_2 {

    public Executor a;
    public Object b;

    void notify(v0_2 progress) {
        a.execute(new app.dispatch2.TaggedRunnable(21, this, progress));
    }
}
