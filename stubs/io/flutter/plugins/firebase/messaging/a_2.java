/*
 * Stand-in for io.flutter.plugins.firebase.messaging.a_2, an obfuscated class of the app's build
 * (the messaging plugin's background executor): c starts the background isolate. The Dart isolate
 * is a host that can't run here, so starting only marks it started.
 */
package io.flutter.plugins.firebase.messaging;

public class a_2 {
    public boolean started;

    public void c() {
        started = true;
    }

    /** The messages handed to the Dart background handler; the isolate is a host, so the latch is released at once. */
    public final java.util.List<android.content.Intent> delivered = new java.util.ArrayList<>();

    public void g(android.content.Intent intent, java.util.concurrent.CountDownLatch latch) {
        delivered.add(intent);
        if (latch != null) {
            latch.countDown();
        }
    }
}
