/*
 * Connects an event stream to a snapshot listener. onListen builds listen options from
 * metadataChanges and listenSource, registers a listener on target that forwards snapshots to the
 * sink, and stores the returned handle. onCancel removes that handle. kind only decides how target
 * is cast: 0 treats it as q_2 and builds n_2 in mode 2, while any other value treats it as e1_2
 * and uses mode 3. target, metadataChanges and listenSource must be set before onListen.
 * registration is the state shared between the two calls.
 */
package plugins;

import asyncutil.ExecutorHolder;

import com.google.firebase.firestore.ListenSource;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.e1_2;
import com.google.firebase.firestore.n_2;
import com.google.firebase.firestore.p_2;
import com.google.firebase.firestore.q_2;
import com.google.firebase.firestore.r0;
import com.google.firebase.firestore.r_2;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

import executor.CallbackExecutor;

import validation.Checks;

public final class FirestoreListenStreamHandler implements StreamHandler {

    /**
     * Picks the target type in both callbacks. It is fixed at construction.
     */
    public final int kind;
    /**
     * Null before onListen and after onCancel, so a second cancel does nothing.
     */
    public r0 registration;

    public Object target;
    public MetadataChanges metadataChanges;
    public r_2 snapshotOptions;
    public ListenSource listenSource;

    public FirestoreListenStreamHandler(int kind) {
        this.kind = kind;
    }

    @Override public void onCancel(Object arguments) {
        // Both branches do the same removal. After it, registration is nulled so the listener is
        // never removed twice.
        switch (kind) {
            case 0 -> {
                p_2 listener = (p_2) registration;
                if (listener != null) {
                    listener.remove();
                    registration = null;
                }
            }
            default -> {
                p_2 listener = (p_2) registration;
                if (listener != null) {
                    listener.remove();
                    registration = null;
                }
            }
        }
    }

    @Override public void onListen(Object arguments, EventSink events) {
        switch (kind) {
            case 0 -> {
                MetadataChanges exclude = MetadataChanges.EXCLUDE;
                ListenSource defaultSource = ListenSource.DEFAULT;
                CallbackExecutor executor = ExecutorHolder.CALLBACK_EXECUTOR;
                MetadataChanges changes = this.metadataChanges;
                // Both settings are checked before any options are built, so a null value stops
                // the call before anything is registered.
                Checks.checkNotNull(changes, "metadataChanges must not be null.");
                ListenSource source = this.listenSource;
                Checks.checkNotNull(source, "listen source must not be null.");
                q_2 reference = (q_2) this.target;
                n_2 listener = new n_2(2, this, events);
                androidx.lifecycle.i_2 options = new androidx.lifecycle.i_2(2);
                MetadataChanges include = MetadataChanges.INCLUDE;
                // Fields a and b are both true only for INCLUDE. For example, EXCLUDE gives false
                // and false.
                options.a = changes == include;
                boolean includeMetadata;
                if(changes == include) {
                    includeMetadata = true;
                }else {
                    includeMetadata = false;
                }
                options.b = includeMetadata;
                // Field c is always false, and field d carries the chosen listen source.
                options.c = false;
                options.d = source;
                // The handle is kept so onCancel can remove this exact listener. A second onListen
                // overwrites it.
                registration = reference.a(executor, options, listener);
            }
            default -> {
                MetadataChanges exclude = MetadataChanges.EXCLUDE;
                ListenSource defaultSource = ListenSource.DEFAULT;
                CallbackExecutor executor = ExecutorHolder.CALLBACK_EXECUTOR;
                MetadataChanges changes = this.metadataChanges;
                Checks.checkNotNull(changes, "metadataChanges must not be null.");
                ListenSource source = this.listenSource;
                Checks.checkNotNull(source, "listen source must not be null.");
                // For every kind except 0, target must be an e1_2, or the cast throws.
                e1_2 query = (e1_2) this.target;
                // Mode 3 in n_2 matches the query case, as mode 2 matches the reference case
                // above.
                n_2 listener = new n_2(3, this, events);
                androidx.lifecycle.i_2 options = new androidx.lifecycle.i_2(2);
                MetadataChanges include = MetadataChanges.INCLUDE;
                options.a = changes == include;
                boolean includeMetadata = false;
                if(changes == include) {
                    includeMetadata = true;
                }
                options.b = includeMetadata;
                options.c = false;
                options.d = source;
                // Stores the handle from the query, just as the reference branch does.
                registration = query.a(executor, options, listener);
            }
        }
    }
}
