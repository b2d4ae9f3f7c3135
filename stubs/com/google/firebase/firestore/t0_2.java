// Stands in for Firestore's LoadBundleTask (obfuscated t0_2): progress updates go to its progress
// listeners; it ends with the final progress or with the load's error.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

import tasks.OnFailureListener;
import tasks.TaskImpl;

public final class t0_2 {

    /** Guards the listener list. */
    public final Object a = new Object();
    /** The progress reported so far: the load here runs at once, so a listener added after it still hears each update. */
    private final List<v0_2> reported = new ArrayList<>();
    /** The progress listeners (s0_2). */
    public final List<s0_2> e = new ArrayList<s0_2>() {
        @Override
        public boolean add(s0_2 listener) {
            for (v0_2 progress : reported) {
                listener.notify(progress);
            }
            return super.add(listener);
        }
    };
    private final TaskImpl<v0_2> task = new TaskImpl<>();

    /** updateProgress. */
    public void s(v0_2 progress) {
        List<s0_2> listeners;
        synchronized (a) {
            reported.add(progress);
            listeners = new ArrayList<>(e);
        }
        for (s0_2 listener : listeners) {
            listener.notify(progress);
        }
    }

    /** setResult: the last progress, sent to the listeners too. */
    public void r(v0_2 progress) {
        s(progress);
        task.trySetResult(progress);
    }

    /** setException: the listeners get an ERROR progress carrying it. */
    public void q(Exception exception) {
        v0_2 last = new v0_2(0, 0, 0L, 0L, exception, u0_2.ERROR);
        s(last);
        task.trySetException(exception);
    }

    /** addOnFailureListener. */
    public t0_2 e(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
