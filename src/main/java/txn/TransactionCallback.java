package txn;

import android.os.Handler;

import appcore.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.firestore.n1_2;

import eventchannel.EventSink;

import io.flutter.plugins.firebase.firestore.i_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import plugins.FirestoreTransactionHandler;

/**
 * The body of a transaction Dart runs: each attempt tells Dart it started (the app name on the
 * event sink), then waits up to the handler's timeout for Dart's answer (a timeout fails the
 * attempt). Dart's reads and writes go through the transaction its started listener was given.
 */
public final class TransactionCallback {
    private final FirestoreTransactionHandler handler;
    private final EventSink events;

    public TransactionCallback(FirestoreTransactionHandler handler, EventSink events) {
        this.handler = handler;
        this.events = events;
    }

    public i_2 apply(n1_2 transaction) {
        handler.channel.onTransactionStarted(transaction);
        FirebaseFirestore firestore = handler.firestore;
        AppHandle app = firestore.g;
        app.ensureValid();
        HashMap<String, Object> started = new HashMap<>();
        started.put("appName", app.name);
        Handler main = handler.mainHandler;
        main.post(() -> events.success(started));
        try {
            if (!handler.semaphore.tryAcquire(handler.timeout, TimeUnit.MILLISECONDS)) {
                return i_2.failed(new k0("timed out", j0_2.DEADLINE_EXCEEDED));
            }
        } catch (InterruptedException e) {
            return i_2.failed(new k0("interrupted", j0_2.DEADLINE_EXCEEDED));
        }
        return i_2.complete();
    }
}
