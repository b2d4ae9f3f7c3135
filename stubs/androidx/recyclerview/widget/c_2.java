/*
 * Stand-in for androidx.recyclerview.widget.c_2, an obfuscated name of the app's build that no
 * published jar has under this package. Where the Firestore stream code uses it, it is the
 * stream's work queue: M(operation) runs the operation on the queue, in order.
 */
package androidx.recyclerview.widget;

import asyncutil.AsyncQueue;

public class c_2 {
    private final AsyncQueue queue;

    public c_2(AsyncQueue queue) {
        this.queue = queue;
    }

    /** Where the RTSP code uses it: a parsed Session header, its id (c) and timeout in ms (b). */
    public Object c;
    public long b;

    public c_2(Object c, long b) {
        this.queue = null;
        this.c = c;
        this.b = b;
    }

    public void M(Runnable operation) {
        queue.enqueue(operation);
    }
}
