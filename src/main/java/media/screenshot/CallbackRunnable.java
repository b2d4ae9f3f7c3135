/*
 * Packs many small deferred actions into one Runnable: the integer kind picks the action, and
 * target and payload are cast to whatever types that action expects. A kind paired with the wrong
 * objects fails with ClassCastException when run() executes. The screenshot observers post
 * instances to a handler so that sending a screenshot path over a method channel runs on that
 * handler's thread. Several cases report their outcome through a TaskSource, setting a null result
 * on success or the caught exception on failure.
 */
package media.screenshot;

import android.content.Context;
import android.media.ImageWriter;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.firebase.firestore.local.p_2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import analytics.AnalyticsClient;
import analytics.DatabaseHelper;
import analytics.InitException;
import analytics.RequestClient;

import appcore.AppHandle;

import bridge.ReplyHolder;
import bridge.ValueSource;

import camera.ImageReleaseListener;

import components.DeferredSubscriber;
import components.LazySubscriberSet;

import concurrent.ResultFuture;

import continuation.FutureResumer;

import core.ClientContext;

import dispatch.DispatchCallback;

import app.event.Event;
import app.event.EventHandler;

import executor.ExecutorFuture;
import executor.ThreadConfig;

import factory.RequestFactory;

import app.bridge2.FingerprintCallback;

import callback.ValueConsumer;

import futures.BaseFuture;
import futures.CameraListCallback;
import futures.PendingFuture;

import holder.FutureHolder;

import http.ClientBuilder;

import app.event.listener.Subscriber;
import inject.SubscriberHandler;

import listener.ResultForwarder;
import listener.ResultListener;

import maintenance.ResetTask;

import outcome.ResultValue;

import playback.PlaybackEvent;

import player.PlaybackHandler;

import relay.ResultRelay;

import app.brinolin.RemoteStore;

import reply.PendingReply;

import resume.Resumable;

import stream.ValueSink;

import sync.SyncEngine;

import tasks.TaskSource;

import util.Logger2;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 each have a case, and any other value falls
     * to the default, which forwards an ArrayList to a ResultForwarder.
     */
    public final int kind;
    /**
     * The types of target and payload depend on kind; each case shows the casts it needs.
     */
    public final Object target;
    public final Object payload;

    public CallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 send the same "screenshot" message with the file's path and differ
            // only in which observer's owner channel is used.
            case 0: {
                MediaFileObserver observer = (MediaFileObserver) target;
                File file = (File) payload;
                observer.owner.channel.invokeMethod("screenshot", file.getPath(), null);
                return;
            }
            case 1: {
                ScreenshotObserver observer = (ScreenshotObserver) target;
                File file = (File) payload;
                observer.owner.channel.invokeMethod("screenshot", file.getPath(), null);
                return;
            }
            case 2: {
                CameraListCallback callback = (CameraListCallback) target;
                PendingFuture future = (PendingFuture) payload;
                // The callback is completed with null before the future is cancelled with
                // interruption allowed.
                callback.complete(null);
                future.cancel(true);
                return;
            }
            case 3: {
                FingerprintCallback callback = (FingerprintCallback) target;
                LinkedHashMap map = (LinkedHashMap) payload;
                callback.callback.invokeMethod("FINGERPRINT_FAILURE", map, null);
                return;
            }
            case 4: {
                ResultFuture task = (ResultFuture) target;
                Resumable continuation = (Resumable) payload;
                Exception e;
                // task.get() blocks this thread until the future finishes. Its value resumes the
                // continuation, while an interrupt or execution failure resumes it with that
                // exception instead.
                try {
                    FutureResumer.resume((ResultValue) task.get(), continuation);
                    return;
                } catch (InterruptedException e1) {
                    e = e1;
                } catch (ExecutionException e1) {
                    e = e1;
                }
                FutureResumer.resumeWithException(e, continuation);
                return;
            }
            case 5: {
                String key = (String) target;
                String value = (String) payload;
                io.branch.referral.g_2.m().B(key, value);
                return;
            }
            case 6: {
                ValueSource holder = (ValueSource) target;
                ((ValueSink) payload).emit(holder.value);
                return;
            }
            case 7: {
                ResultForwarder holder = (ResultForwarder) target;
                Object value = payload;
                holder.getClass();
                // Delivery is best effort: a null listener is skipped, and any exception from
                // success() is swallowed after only reading its message.
                try {
                    ResultListener listener = (ResultListener) holder.listener;
                    if (listener != null) {
                        listener.success(value);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 8: {
                ReplyHolder holder = (ReplyHolder) target;
                Object value = payload;
                // Unlike kind 7 there is no null check, so a null result raises
                // NullPointerException, which this catch also absorbs.
                try {
                    holder.result.success(value);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            // Kinds 9 through 11 hand target and payload straight to a method taking those types.
            case 9:
                ExternalParser.b((Process) target, (InputStream) payload);
                return;
            case 10:
                AsyncProcessor.b((AsyncProcessor) target, (TotalCounter) payload);
                return;
            case 11:
                ((ImageReleaseListener) target).onImageReleased((ImageWriter) payload);
                return;
            case 12: {
                ResultRelay holder = (ResultRelay) target;
                Object value = payload;
                // Unlike kinds 7 and 8, an exception from success() propagates out of run(). Kind
                // 27 behaves the same way.
                holder.result.success(value);
                return;
            }
            case 13: {
                String path = (String) target;
                TaskSource callback = (TaskSource) payload;
                HashMap cache = AppHandle.instances;
                // The handle is reported deleted even when delete() throws IllegalStateException,
                // which is ignored. Any other exception, including one from getInstance, goes to
                // setException.
                try {
                    AppHandle handle = AppHandle.getInstance(path);
                    try {
                        handle.delete();
                    } catch (IllegalStateException e) {
                    }
                    callback.setResult(null);
                } catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            case 14:
                ((ValueConsumer) target).accept(payload);
                return;
            case 15:
                ((PlaybackHandler) target).handle((PlaybackEvent) payload);
                return;
            case 16: {
                DeferredSubscriber holder = (DeferredSubscriber) target;
                Subscriber subscriber = (Subscriber) payload;
                // Enforces a single provide(): once delegate is no longer EMPTY, a second call
                // throws before the handler is touched.
                if (holder.delegate != DeferredSubscriber.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                SubscriberHandler pending;
                // The handler is swapped out and the subscriber installed under the holder's lock.
                // The saved handler is then invoked outside the lock, so handler code does not run
                // while the lock is held.
                synchronized (holder) {
                    pending = holder.handler;
                    holder.handler = null;
                    holder.delegate = subscriber;
                }
                pending.handle(subscriber);
                return;
            }
            case 17: {
                LazySubscriberSet holder = (LazySubscriberSet) target;
                Subscriber subscriber = (Subscriber) payload;
                // While values is null, the subscriber is queued in pending without being
                // resolved. Once values exists, subscriber.get() is called under the lock and its
                // result is stored directly.
                synchronized (holder) {
                    if (holder.values == null) {
                        holder.pending.add(subscriber);
                    } else {
                        holder.values.add(subscriber.get());
                    }
                }
                return;
            }
            case 18: {
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) payload;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 19: {
                PendingReply holder = (PendingReply) target;
                String value = (String) payload;
                holder.result.success(value);
                return;
            }
            case 20: {
                AnalyticsClient client = (AnalyticsClient) target;
                AnalyticsClient other = (AnalyticsClient) payload;
                // Initialization runs at most once per client. initialized is set only as the last
                // step of the try, so an InitException leaves it false and a later run of this
                // kind tries again.
                if (!client.initialized) {
                    try {
                        RequestFactory requestFactory = new RequestFactory(18);
                        ClientBuilder builder = new ClientBuilder();
                        builder.options = ClientBuilder.DEFAULT_OPTIONS;
                        builder.factory = requestFactory;
                        client.requestClient = new RequestClient(builder);
                        Context context = client.context;
                        boolean trackingEnabled = client.trackingEnabled;
                        k4_2 helper = new k4_2(6);
                        helper.c = context;
                        helper.b = trackingEnabled;
                        client.deviceHelper = helper;
                        client.deviceInfo = client.createDeviceInfo();
                        client.deviceHelper.b();
                        DatabaseHelper storeLock;
                        DatabaseHelper storeDatabase = storeLock = client.database;
                        String userId;
                        // Each store read holds the DatabaseHelper's monitor, so it cannot
                        // interleave with other code synchronized on the same helper.
                        synchronized (storeLock) {
                            userId = (String) storeDatabase.getValue("store", "user_id");
                        }
                        other.userId = userId;
                        DatabaseHelper longStoreLock;
                        DatabaseHelper longStoreDatabase = longStoreLock = client.database;
                        Long optOut;
                        synchronized (longStoreLock) {
                            optOut = (Long) longStoreDatabase.getValue("long_store", "opt_out");
                        }
                        // Opt-out is true only for a stored 1; a missing value (null) or 0 gives
                        // false.
                        client.optOut = optOut != null && optOut.longValue() == 1L;
                        long previousSessionId = client.getLongValue(-1L, "previous_session_id");
                        client.previousSessionId = previousSessionId;
                        // A previous session id of -1, the default when absent, keeps the current
                        // sessionId. A stored 0 or more, such as 42, becomes the session id.
                        if (previousSessionId >= 0L) {
                            client.sessionId = previousSessionId;
                        }
                        client.sequenceNumber = client.getLongValue(0L, "sequence_number");
                        client.lastEventId = client.getLongValue(-1L, "last_event_id");
                        client.lastIdentifyId = client.getLongValue(-1L, "last_identify_id");
                        client.lastEventTime = client.getLongValue(-1L, "last_event_time");
                        // The database callback is attached before initialized becomes true, and
                        // it reuses the same client pair in a DispatchCallback of kind 21.
                        client.database.callback = new DispatchCallback(21, client, other, false);
                        client.initialized = true;
                    } catch (InitException e) {
                        // On failure the error is logged and the other client's apiKey is cleared
                        // to null, while initialized stays false.
                        AnalyticsClient.LOGGER.error("r7.g", "Failed to initialize Amplitude SDK due to: " + e.getMessage());
                        other.apiKey = null;
                    }
                }
                return;
            }
            case 21: {
                ThreadConfig holder = (ThreadConfig) target;
                Runnable task = (Runnable) payload;
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread before the task runs on it. They are not restored afterwards.
                android.os.Process.setThreadPriority(holder.priority);
                StrictMode.ThreadPolicy policy = holder.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            }
            case 22: {
                Callable callable = (Callable) target;
                BaseFuture future = (ExecutorFuture) ((FutureHolder) payload).future;
                // The callable runs on the current thread and completes the future with its return
                // value, or with the exception it threw.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 23: {
                ClientContext holder = (ClientContext) target;
                TaskSource callback = (TaskSource) payload;
                SyncEngine syncEngine = holder.syncEngine;
                HashMap pendingCallbacks = (HashMap) syncEngine.pendingWriteCallbacks;
                // A disabled network only logs a warning; the registration below still happens.
                if (!((RemoteStore) syncEngine.remoteStore).networkEnabled) {
                    Logger2.warn("c1", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                int batchId = ((p_2) syncEngine.localStore).c.h();
                // A batch id of -1 completes the task at once with null. Any other id adds the
                // callback to that id's list, creating the list on first use, so two waits on
                // batch 7 share one list of two callbacks.
                if (batchId == -1) {
                    callback.setResult(null);
                } else {
                    if (!pendingCallbacks.containsKey(batchId)) {
                        pendingCallbacks.put(batchId, new ArrayList<>());
                    }
                    ((List) pendingCallbacks.get(batchId)).add(callback);
                }
                return;
            }
            case 24: {
                ClientContext holder = (ClientContext) target;
                ArrayList list = (ArrayList) payload;
                p_2 localStore = holder.localStore;
                // Index configuration is passed to the local store's a.E under the label
                // "Configure indexes" instead of running inline here.
                localStore.a.E(new com.google.firebase.firestore.local.l_2(localStore, list, 1), "Configure indexes");
                return;
            }
            case 25: {
                ClientContext holder = (ClientContext) target;
                com.google.firebase.firestore.t_2 item = (com.google.firebase.firestore.t_2) payload;
                ((HashSet) holder.eventManager.listeners).remove(item);
                return;
            }
            case 26: {
                ClientContext holder = (ClientContext) target;
                com.google.firebase.firestore.t_2 item = (com.google.firebase.firestore.t_2) payload;
                ((HashSet) holder.eventManager.listeners).add(item);
                // A newly added listener immediately gets a(null, null).
                item.a(null, null);
                return;
            }
            case 27: {
                ResultRelay holder = (ResultRelay) target;
                Object value = payload;
                holder.result.success(value);
                return;
            }
            case 28: {
                ResetTask holder = (ResetTask) target;
                TaskSource callback = (TaskSource) payload;
                try {
                    // reset() must finish before the task is resolved; its exception goes to
                    // setException instead of escaping run().
                    holder.reset();
                    callback.setResult(null);
                } catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            default:
                ((ResultForwarder) target).success((ArrayList) payload);
                return;
        }
    }
}
