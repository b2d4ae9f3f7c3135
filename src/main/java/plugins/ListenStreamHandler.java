/*
 * Serves two kinds of stream, chosen by constructor. The two-argument form (mode 0) loads a
 * Firestore bundle from bytes and streams progress maps until the load succeeds or fails. The
 * no-argument form (mode 1) registers a LocationServiceStatusReceiver for provider-change
 * broadcasts. arg1 and arg2 hold different things per mode: firestore and bundle bytes in mode 0,
 * and in mode 1 a Context the caller must set plus the receiver that onListen creates. channel
 * keeps the mode 0 sink so onCancel can end the stream.
 */
package plugins;

import android.content.Context;
import android.content.IntentFilter;

import app.bridge2.TaskRunnable;

import bundle.BundleReader;

import com.baseflow.geolocator.location.LocationServiceStatusReceiver;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.s0_2;
import com.google.firebase.firestore.t0_2;
import com.google.firebase.firestore.u0_2;
import com.google.firebase.firestore.v0_2;

import compat.ReceiverCompat;

import core.ClientContext;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Locale;

import provider.ClientHolder;

import tasks.TaskExecutors;

public final class ListenStreamHandler implements StreamHandler {

    /**
     * Mode 0: the FirebaseFirestore. Mode 1: the Context, assigned from outside.
     */
    public Object arg1;
    /**
     * Mode 0: the bundle bytes. Mode 1: the registered receiver, or null.
     */
    public Object arg2;
    /**
     * Set only in mode 0 by onListen. onCancel in mode 0 needs it.
     */
    public Object channel;
    public final int mode;
    /**
     * arg1 must be set to a Context before onListen. Otherwise nothing is registered.
     */
    public ListenStreamHandler(){
        mode = 1;
    }
    public ListenStreamHandler(FirebaseFirestore firestore, byte[] pipeline) {
        mode = 0;
        this.arg1 = firestore;
        this.arg2 = pipeline;
    }

    @Override public void onCancel(Object arguments) {
        switch (mode){
            case 0:
                ((EventSink)channel).endOfStream();
                break;
            default:
                final Context context = (Context) arg1;

                // Unregisters only when a receiver was registered, so cancelling before listening
                // does nothing.
                if (context != null && arg2 != null) {
                    context.unregisterReceiver((com.baseflow.geolocator.location.LocationServiceStatusReceiver) arg2);
                }
                break;
        }
    }

    @Override public void onListen(Object arguments, EventSink events) {
        switch (mode){
            case 0:
                this.channel = events;
                FirebaseFirestore firestore = (FirebaseFirestore)arg1;
                byte[] bundleBytes = (byte[])arg2;
                // The bundle is read from memory by a BundleReader built on the client's
                // serializer.
                ByteArrayInputStream stream = new ByteArrayInputStream(bundleBytes);
                t0_2 loadTask = new t0_2();

                ClientHolder holder = firestore.k;
                // Locking the holder keeps client initialization and the enqueue of the load
                // together.
                synchronized (holder) {
                    holder.ensureInitialized();
                    ClientContext client = (ClientContext) holder.client;
                    client.ensureActive();
                    BundleReader reader = new BundleReader(client.serializer, stream);
                    // The load runs on the client's async queue. Progress reaches loadTask, and
                    // the listeners below pick it up.
                    client.asyncQueue.enqueue(new TaskRunnable(client, reader, loadTask, 11));
                }

                // Each progress update goes to Dart as a map; the last one ends the stream.
                OnProgressListener<v0_2> successListener = progress -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("bytesLoaded", progress.bytesLoaded);
                    map.put("documentsLoaded", progress.documentsLoaded);
                    map.put("totalBytes", progress.totalBytes);
                    map.put("totalDocuments", progress.totalDocuments);
                    // Locale.ROOT keeps the lower-cased state name the same on every device
                    // locale.
                    map.put("taskState", progress.taskState.name().toLowerCase(Locale.ROOT));
                    events.success(map);
                    // The final SUCCESS update ends the stream through onCancel, after its map has
                    // been sent.
                    if (progress.taskState == u0_2.SUCCESS) {
                        onCancel(null);
                    }
                };
                s0_2 managedListener = new s0_2();
                // The progress listener runs on the default task executor.
                managedListener.a = TaskExecutors.DEFAULT;
                managedListener.b = successListener;

                // The listener list is guarded by loadTask.a, so the add cannot race with progress
                // delivery.
                synchronized(loadTask.a) {
                    loadTask.e.add(managedListener);
                }

                // A failed load sends one error event and then ends the stream.
                loadTask.e(exception -> {
                    events.error("firebase_firestore", exception.getMessage(), null);
                    onCancel(null);
                });
                break;
            default:
                Context context = (Context) arg1;
                if (context != null) {
                    // The filter matches both provider-change actions.
                    IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
                    filter.addAction("android.intent.action.PROVIDER_CHANGED");

                    LocationServiceStatusReceiver receiver = new LocationServiceStatusReceiver(events);
                    // The receiver is kept so onCancel can unregister it.
                    arg2 = receiver;
                    ReceiverCompat.registerReceiver((Context) arg1, receiver, filter, 2);
                }
                break;
        }
    }
}
