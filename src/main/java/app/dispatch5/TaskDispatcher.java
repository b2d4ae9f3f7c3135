/*
 * Bundles many unrelated callbacks into one class: each instance holds a kind code and two
 * operands, and whichever interface method the caller invokes casts first and second to the types
 * that method expects before doing its work. The methods apply, dispatch, execute2 and then switch
 * on kind, so a kind only makes sense for the method whose switch handles it, and the
 * constructor's operand order must match the casts there. The methods applyToDatabase, decrypt,
 * create and onComplete ignore kind and read the operands directly. Each instance's state is just
 * the three final fields set at construction.
 */
package app.dispatch5;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.bumptech.glide.d_2;
import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.messaging.EnhancedIntentService;

import camera.FrameRequest;
import camera.MeteringAction;

import camerastate.ZoomSnapshot;

import concurrent.Completer;

import control.ControlCallback;
import control.ControlContext;
import control.ControlSession;

import cameraimpl.CaptureConfig;
import cameraimpl.CapturePipeline;
import cameraimpl.DeferredSurface;
import cameraimpl.SurfaceClosedException;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import plugin.paypal.TimeoutResolver;

import values.ComputedValue;

import completers.CompleterAttacher;

import pipeline.PipelineHandle;

import components.ComponentEntry;
import components.ComponentFactory;
import components.ComponentLookup;

import registry.PendingRegistry;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.Tasks;

import camera2.CaptureSessionController;
import camera2.SyncCaptureSession;

import holder.ControlState;

import pipeline.FocusMeteringController;
import pipeline.ScreenFlashTask;

import app.brinolin.HeaderFilter;
import app.brinolin.RemoteClient;
import app.brinolin.TypedDelegate;

import app.readoptions.ReadResponse;
import app.readoptions.ReadValue;

import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.PersistedEvent;
import eventstore.QueueItEngineSupport;
import eventstore.StoreConfig;

import transport.DestinationContext;

import crypto.ParameterSource;
import crypto.PrimitiveBuilder;

import guards.CardinalSwitchMap;

import futureutil.FutureUtil;

import futures.FutureHelpers;
import futures.ImmediateResult;

import processing.ProcessorNode;

import app.bridge2.TaskRunnable;

import fallbacks.FallbackAction;

import capture.CaptureProcessor;
import capture.CaptureRequestResolver;

import sessions.CaptureSessionState;

import app.executors.SequentialExecutor;

import keyset.KeyRecord;

import events.EventRecord;

import event.Priority;

import builders.EventRecordBuilder;

import requests.RequestHolder;

import camerax.util.CameraXUtil;

import drops.DropReason;

import upload.Uploader;

public final class TaskDispatcher implements ComponentFactory, CompleterAttacher, OnCompleteListener, Continuation, futures.Function, CardinalSwitchMap, QueueItEngineSupport {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * Second operand; its runtime type depends on kind and on which interface method is invoked.
     */
    public final Object second;
    /**
     * First operand; like second, it is cast to whatever type the invoked callback expects.
     */
    public final Object first;

    /**
     * Stores the operands without checking them, so a mismatched type only shows up as a
     * ClassCastException when the matching callback runs.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Transform step for a future: kinds 5, 7 and 9 are handled explicitly, and every other kind
     * falls through to the capture-pipeline branch, so an unlisted kind reaching here is treated
     * as a picture request.
     */
    @Override
    public ComputedValue apply(Object value) {
        switch (this.kind) {
            case 5:
                CaptureSessionController controller = (CaptureSessionController) this.first;
                DeferredSurface surface = (DeferredSurface) this.second;
                Void unused = (Void) value;
                // The incoming Void is ignored; prepare and the surface release both run before
                // openSession, whose future becomes the result.
                controller.prepare();
                surface.release();
                return controller.openSession();
            case 7:
                ScreenFlashTask flashController = (ScreenFlashTask) this.first;
                ComputedValue pendingResult = (ComputedValue) this.second;
                // Three seconds, which is 3000 ms, is the timeout handed to the resolver along
                // with the pending result and the flash controller's scheduler.
                long millis = TimeUnit.SECONDS.toMillis(3);
                ScheduledExecutorService normalExecutor = flashController.scheduler;
                TimeoutResolver SimpleBlockListCallback = new TimeoutResolver(pendingResult, normalExecutor, millis, 2);
                return FutureUtil.futureOf(SimpleBlockListCallback);
            case 9:
                SyncCaptureSession session = (SyncCaptureSession) this.first;
                ArrayList surfaces = (ArrayList) this.second;
                List results = (List) value;
                d_2.g("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results);
                ImmediateResult outcome;
                // An empty result list fails with IllegalArgumentException. A null entry means
                // that surface closed, and indexOf finds the first null so the exception names the
                // surface at the same index; for example, results [s0, null, s2] reports
                // surfaces.get(1).
                if (results.isEmpty()) {
                    IllegalArgumentException error = new IllegalArgumentException("Unable to open capture session without surfaces");
                    outcome = new ImmediateResult(error, 1);
                } else if (results.contains(null)) {
                    SurfaceClosedException closed = new SurfaceClosedException("Surface closed", (DeferredSurface) surfaces.get(results.indexOf(null)));
                    outcome = new ImmediateResult(closed, 1);
                } else {
                    outcome = FutureHelpers.completed(results);
                }
                return outcome;
            default:
                CapturePipeline capturePipeline = (CapturePipeline) this.first;
                ArrayList configs = (ArrayList) this.second;
                Void ignored = (Void) value;
                TypedDelegate delegate = (TypedDelegate) capturePipeline.owner;
                // Quality and rotation are read only from the first config and default to 100 and
                // 0 when the option is absent; configs must be non-empty or get(0) throws.
                Integer quality = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_QUALITY, 100);
                Objects.requireNonNull(quality);
                int qualityValue = quality;
                Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
                Objects.requireNonNull(rotation);
                int rotationValue = rotation;
                PipelineHandle handle = ((CaptureSessionState) delegate.target).pipeline;
                ComputedValue picture;
                // With no pipeline on the session, the picture fails at once as an
                // exception-carrying result rather than by throwing.
                if (handle != null) {
                    CaptureProcessor processor = (CaptureProcessor) handle.processor;
                    picture = FutureHelpers.wrap(FutureUtil.futureOf(new CaptureRequestResolver(processor, qualityValue, rotationValue)));
                } else {
                    Exception notReady = new Exception("Failed to take picture: pipeline is not ready.");
                    picture = new ImmediateResult(notReady, 1);
                }
                return picture;
        }
    }

    /**
     * Fixes kind 1, which dispatch reads as the renderer initialisation request on this processor
     * node.
     */
    public TaskDispatcher(ProcessorNode gLSurfaceView, FrameRequest renderer) {
        this.kind = 1;
        Map map = Collections.EMPTY_MAP;
        this.first = gLSurfaceView;
        this.second = renderer;
    }

    /**
     * The registry goes into second and the key into first, which is the order kind 3 of
     * then reads them.
     */
    public TaskDispatcher(PendingRegistry pendingRegistry, String str) {
        this.kind = 3;
        this.second = pendingRegistry;
        this.first = str;
    }

    /**
     * Loads up to loadBatchSize events for the context's own priority first, then tops up from the
     * other priorities in enum order until the batch is full, and finally attaches stored metadata
     * to each event.
     */
    @Override
    public Object applyToDatabase(Object object) {
        EventStore eventStore = (EventStore) this.first;
        DestinationContext eventContext = (DestinationContext) this.second;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) object;
        StoreConfig config = eventStore.config;
        ArrayList events = eventStore.loadEvents(sqLiteDatabase, eventContext, config.loadBatchSize);
        Priority[] priorityArr = Priority.values();
        int len = priorityArr.length;
        for (int n = 0; n < len; n++) {
            Priority priority = priorityArr[n];
            // Skips the context's own priority, since its events were already loaded above.
            if (priority == eventContext.priority) {
                continue;
            }
            // Only the remaining room is requested; for example, with a batch size of 10 and 7
            // events loaded, the next priority is asked for 3, and once the count reaches 0 the
            // loop stops.
            int count = config.loadBatchSize - events.size();
            if (count <= 0) {
                break;
            }
            events.addAll(eventStore.loadEvents(sqLiteDatabase, eventContext.withPriority(priority), count));
        }
        Map<Long, Set> hashMap = new HashMap<>();
        // Builds an IN clause from the numeric event ids, with commas only between them; for
        // example, ids 4, 9 and 12 give event_id IN (4,9,12).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); ++i) {
            sb.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Reads the name and value rows for those events and groups them into one set per event
        // id.
        Cursor cursor = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long longValue = cursor.getLong(0);
                Set set = (Set) hashMap.get(longValue);
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(longValue, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // Rebuilds each event that has metadata into a copy carrying those entries, while events
        // without metadata stay as loaded; list order is kept.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent initialBackendEvent = (PersistedEvent) listIterator.next();
            long id = initialBackendEvent.id;
            if (!hashMap.containsKey(id)) {
                continue;
            }
            EventRecordBuilder initialBackendEventBuilder = initialBackendEvent.event.toBuilder();
            for (MetadataEntry metadataItem : (Set<MetadataEntry>) hashMap.get(id)) {
                initialBackendEventBuilder.addMetadata(metadataItem.name, metadataItem.value);
            }
            DestinationContext queryContext = initialBackendEvent.context;
            EventRecord initialBackendEventContextComponent = initialBackendEventBuilder.build();
            // Replacing through the iterator swaps the element in place without invalidating the
            // ongoing iteration.
            listIterator.set(new PersistedEvent(id, queryContext, initialBackendEventContextComponent));
        }
        return events;
    }

    /**
     * Builds the primitive from the key record's value and the parameter source's parameters; a
     * GeneralSecurityException from the builder propagates to the caller.
     */
    public Object decrypt(KeyRecord keyRecord) throws GeneralSecurityException {
        PrimitiveBuilder builder = (PrimitiveBuilder) this.first;
        ParameterSource parameterSource = (ParameterSource) this.second;
        return builder.build(keyRecord.value(), parameterSource.parameters());
    }

    /**
     * Wraps the stored entry's factory call in a trace section named by first; the finally block
     * ends the section even when create throws, so begin and end stay paired.
     */
    @Override
    public Object create(ComponentLookup lookup) {
        String localApplicationID = (String) this.first;
        ComponentEntry speedValue = (ComponentEntry) this.second;
        try {
            Trace.beginSection(localApplicationID);
            return speedValue.factory.create(lookup);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Ignores the completed task and its outcome, and calls a on the service with the stored
     * intent.
     */
    @Override
    public void onComplete(Task task) {
        EnhancedIntentService adapter = (EnhancedIntentService) this.first;
        Intent intent = (Intent) this.second;
        int n = EnhancedIntentService.f;
        adapter.a(intent);
    }

    /**
     * Starts asynchronous work that will complete the given Completer, and returns a label naming
     * the operation; kinds 1, 6 and 8 are explicit, and any other kind is taken as the zoom
     * request.
     */
    @Override
    public Object dispatch(Completer completer) {
        switch (this.kind) {
            case 1:
                ProcessorNode gLSurfaceView = (ProcessorNode) this.first;
                FrameRequest renderTarget = (FrameRequest) this.second;
                Map map = Collections.EMPTY_MAP;
                TaskRunnable initTask = new TaskRunnable(gLSurfaceView, renderTarget, completer);
                FallbackAction fallback = new FallbackAction(4);
                gLSurfaceView.submit(initTask, fallback);
                return "Init GlRenderer";
            case 6:
                ScreenFlashTask flashController = (ScreenFlashTask) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                // Flash start is posted to the main executor, while focus metering and zoom run on
                // their controllers' own executors.
                Executor contextExecutor = FutureUtil.mainExecutor();
                TaskRunnable flashTask = new TaskRunnable(flashController, atomicReference, completer, 21);
                contextExecutor.execute(flashTask);
                return "OnScreenFlashStart";
            case 8:
                FocusMeteringController focusController = (FocusMeteringController) this.first;
                MeteringAction meteringRequest = (MeteringAction) this.second;
                focusController.scheduler.execute(new TaskRunnable(focusController, completer, meteringRequest, 22));
                return "startFocusAndMetering";
            default:
                // The control state's executor is cast to SequentialExecutor, so it must be of
                // that type for the zoom task to be queued.
                ControlState controlContext = (ControlState) this.first;
                ZoomSnapshot zoomState = (ZoomSnapshot) this.second;
                ((SequentialExecutor) controlContext.executor).execute(new TaskRunnable(controlContext, completer, zoomState, 23));
                return "setZoomRatio";
        }
    }

    /**
     * Kind 11 deletes events by id; every other kind records dropped events from a count map.
     */
    @Override
    public Object execute2() {
        switch (this.kind) {
            case 11:
                Uploader uploader = (Uploader) this.first;
                Iterable<Long> locale = (Iterable<Long>) this.second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                Objects.requireNonNull(eventStore);
                // An empty id collection skips the DELETE entirely, so no statement is compiled
                // for an empty id list.
                if (locale.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + eventStore.toIdList(locale);
                    eventStore.database().compileStatement(str).execute();
                }
                return null;
            default:
                Uploader dropUploader = (Uploader) this.first;
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.second).entrySet()) {
                    // Each map entry becomes one drop record, with the key as the string and the
                    // int count widened to long, all with reason INVALID_PAYLOD; for example,
                    // {"x"=3} records 3 drops for "x".
                    EventStore dropStore = (EventStore) dropUploader.dropRecorder;
                    long longValue = entry.getValue().intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str2 = entry.getKey();
                    dropStore.recordDrop(longValue, reason, str2);
                }
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Continuation step: kind 3 removes the pending key and passes the task through unchanged,
     * kind 13 renames the fields of a read response through an alias map, and any other kind binds
     * the resulting session. Any throwable, checked ones included, is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 3:
                    String str = (String) this.first;
                    PendingRegistry pendingRegistry = (PendingRegistry) this.second;
                    // The removal holds the registry's monitor.
                    synchronized (pendingRegistry) {
                        ((Map) pendingRegistry.pending).remove(str);
                    }
                    return task;
                case 13:
                    HeaderFilter filter = (HeaderFilter) first;
                    HashMap hashMap = (HashMap) second;
                    filter.getClass();
                    boolean succeeded = task.isSuccessful();
                    RemoteClient remoteClient;
                    if (!succeeded) {
                        // On failure, an UNAUTHENTICATED error first waits on both client locks;
                        // after that, every failure rethrows the task's own exception.
                        if ((task.getException() instanceof k0) && ((k0) task.getException()).a == j0_2.UNAUTHENTICATED) {
                            remoteClient = filter.remoteClient;
                            // Only waits until both locks are free.
                            synchronized (remoteClient.primaryLock) {
                            }
                            synchronized (remoteClient.secondaryLock) {
                            }
                        }
                        throw task.getException();
                    }
                    // Each field key must be present in the alias map, or checkArgument fails with
                    // that key in the message; for example, the alias {"f1"->"name"} turns field
                    // f1 into the entry "name".
                    ReadResponse response = (ReadResponse) task.getResult();
                    HashMap hashMap2 = new HashMap();
                    Iterator iter = response.body().fieldMap().entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry next = (Map.Entry) iter.next();
                        boolean containsKey = hashMap.containsKey(next.getKey());
                        Object str2 = next.getKey();
                        CameraXUtil.checkArgument("%s not present in aliasMap", containsKey, new Object[]{str2});
                        hashMap2.put((String) hashMap.get(next.getKey()), (ReadValue) next.getValue());
                    }
                    return hashMap2;
                default:
                    RequestHolder requestHolder = (RequestHolder) first;
                    // Binds the session from the task result to the stored context and the
                    // holder's callback, and returns the outcome as an already-completed task.
                    return Tasks.forResult(((ControlSession) task.getResult()).bind((ControlContext) second, (ControlCallback) requestHolder.callback));
            }
        } catch (Throwable e) {
            // Every throwable caught above leaves here unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(e);
        }
    }
}
