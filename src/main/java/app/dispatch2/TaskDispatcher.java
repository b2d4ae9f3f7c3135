/*
 * Bundles many unrelated callback implementations into one object: each instance holds three
 * untyped slots (owner, argument, extra) and an integer kind, and every interface method casts
 * those slots to the types its branch expects. Methods with several branches switch on the kind.
 * Single-purpose methods such as apply, provideSurface, accept, onSurfaceUpdate, handle and
 * onFailure ignore it, so callers must fill the slots with the types the called method needs.
 * Instances also feed one another: handleRequest kind 0 registers a new kind-1 instance as a
 * surface listener, and execute builds a kind-23 instance whose compute branch writes an event to
 * SQLite.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import com.solretix.crypto.hx;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import apierrors.ApiError;
import apierrors.ResolvableError;
import app.rollout.RolloutsState;
import app.brinolin.AuthHeaders;
import app.brinolin.RemoteClient;
import app.brinolin.StreamCallListener;
import app.brinolin.StreamingReadListener;
import app.brinolin.TargetUpdate;
import app.brinolin.UnaryCallListener;
import app.tasks2.CredentialsApplier;
import app.tasks2.OutgoingStream;
import appcore.ApiUnavailableException;
import appcore.AppHandle;
import async.StreamRunnable;
import callbacks.CompleterCallback;
import callbacks.SurfaceLifecycleCallback;
import cameraconfig.ReadableConfig;
import cameraimpl.CaptureConfig;
import cameraimpl.DeferredSurface;
import cameraimpl.MutableOptionSet;
import cameraimpl.MutableTagSet;
import cameraimpl.OptionSet;
import cameraimpl.OutputSpec;
import camera.SessionObject;
import camera.TagSet;
import cameraoptions.CameraSettings;
import campaignproto.CampaignEvent;
import campaignproto.DismissCode;
import campaignproto.DismissKind;
import campaignproto.FailureCode;
import campaignproto.FailureKind;
import priority.PriorityCodes;
import collect.FixedList;
import futures.FutureCompleter;
import futures.FutureResolver;
import app.config.ConfigContainer;
import configdata.RealtimeStream;
import connector.ConnectorHandle;
import connector.ConnectorListener;
import connector.EventConnector;
import deferred.DeferredProvider;
import app.event.listener.Subscriber;
import verify.Assertions;
import diagnostics.TransportLog;
import display.ConnectorLink;
import display.MetricsLogger;
import encoding.CancelTask;
import encoding.EncoderImpl;
import encoding.EncoderInput;
import encoding.EncoderSettings;
import encoding.EventBuilder;
import encoding.InvalidConfigException;
import encoding.SurfaceInput;
import encoding.SurfaceUpdateListener;
import event.Encoding;
import event.Priority;
import eventtransport.EventTransport;
import app.executors.SequentialExecutor;
import firestorecore.TransactionHandle;
import futures.FailedFuture;
import futures.Function;
import futures.FutureHelpers;
import values.ComputedValue;
import guard.GuardedSection;
import checks.Preconditions;
import inappmodel.DisplayedMessage;
import installations.InstallationToken;
import listeners.EventConsumer;
import loading.LoadInfo;
import com.baseflow.geolocator.location.LocationManagerClient;
import errors.ErrorCallback;
import errors.ErrorCodes;
import media.TrackGroup;
import mediaevents.EventDispatcherState;
import mediasource.PeriodId;
import mediasource.SourceEventListener;
import messages.MessageBuilder;
import drops.DropReason;
import metrics.DroppedEvent;
import metrics.GlobalStats;
import metrics.MetricsSnapshot;
import metrics.SourceDrops;
import metrics.StorageStats;
import metrics.TimeWindow;
import model.MutableDoc;
import model.VersionStamp;
import outputs.InputConfigApi31;
import outputs.InputConfigBase;
import outputs.InputConfigWrapper;
import outputs.OutputConfigWrapper;
import outputs.SessionSetup;
import eventstore.PersistedEvent;
import eventstore.EventStore;
import eventstore.StoreConfig;
import persistence.StoreFunction;
import player.SurfaceReleaseHandler;
import player.VideoOutput;
import app.task.TaskRunner;
import queries.QueryRequest;
import refs.Ref;
import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigActivator;
import remoteconfig.ConfigClientException;
import remoteconfig.ConfigException;
import requests.RequestFactory;
import rpc.CallContext;
import status.CallStatus;
import headers.HeaderSet;
import rpc.RpcCall;
import scheduling.UploadScheduler;
import session.CaptureSession;
import session.CompositeStateCallback;
import session.SessionOpener;
import session.SessionState;
import session.SessionStateCallback;
import session.StateCallback;
import shared.ChangeSet;
import shared.EncoderFactory;
import sortedcollections.SortedDocMap;
import sortedcollections.SortedKeySet;
import streams.StreamHandler;
import subscribers.RolloutsSubscriber;
import support.IntentDispatcher;
import support.MetricsBuilder;
import support.StoredToken;
import camera.SurfaceProvider;
import camera.SurfaceRequest;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.ResultCallback;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskImpl;
import tasks.Tasks;
import tokenstore.TokenStore;
import tracks.TrackInfo;
import tracks.TrackInfoFactory;
import tracks.TrackParameters;
import transport.DestinationContext;
import transport.EncodedData;
import events.EventRecord;
import tuples.Trio;
import txn.TransactionCallback;
import util.Logger2;
import app.provider.Supplier;
import util.Transform;

/**
 * Shared callback object; {@link #taskKind} selects which behaviour each callback method runs.
 */
public final class TaskDispatcher implements FutureResolver, SurfaceUpdateListener, OnSuccessListener, Supplier, Transform,
        OnFailureListener, Subscriber, Continuation, SurfaceProvider, EventConsumer, TrackInfoFactory,
        OnCompleteListener, GuardedSection, Function, SuccessContinuation, StoreFunction {
    /**
     * Selects the branch in methods that switch on it; methods with a single body never read it.
     * Fixed at construction, and always 1 when the three-argument constructor is used.
     */
    public final int taskKind;
    /**
     * First slot, cast by each method to the object whose state it works on, such as the
     * CaptureSession in apply or the EventStore in several compute branches.
     */
    public final Object owner;
    /**
     * Third slot. The four-argument constructor takes it after argument, so new
     * TaskDispatcher(store, event, context, 23) puts the DestinationContext here.
     */
    public final Object extra;
    /**
     * Second slot, usually the per-call input, such as the SurfaceRequest, the EventRecord or the
     * Activity.
     */
    public final Object argument;

    /**
     * One single-thread executor shared by every instance and created with the class.
     * provideSurface hands it to each SurfaceRequest, so surface release handlers run one at a
     * time in submission order.
     */
    private static final Executor SURFACE_RELEASE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Used by handleRequest kind 0 to build the listener that onSurfaceUpdate serves. The kind is
     * fixed to 1, and the values land in the slots onSurfaceUpdate casts back: session in owner,
     * completer in extra, request in argument.
     */
    public TaskDispatcher(VideoEncoderSession session, FutureCompleter completer, SurfaceRequest request) {
        this.taskKind = 1;
        this.owner = session;
        this.extra = completer;
        this.argument = request;
    }

    /**
     * Parameter order is owner, argument, extra, kind, which differs from the field order. execute
     * relies on this: it passes the event second and the context third, so compute kind 23 finds
     * them in argument and extra.
     */
    public TaskDispatcher(Object owner, Object argument, Object extra, int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Opens a capture session once the deferrable surfaces have resolved; obj is the list of
     * resolved Surfaces, matched by index to session.deferrableSurfaces. All state checks and
     * configuration happen under session.lock. Every path returns a ComputedValue: a failed one
     * for rejected states or CameraAccessException, otherwise the opener's openCaptureSession
     * result.
     */
    @Override
    public ComputedValue apply(Object obj) {
        CaptureSession session = (CaptureSession) this.owner;
        SessionObject sessionObject = (SessionObject) this.argument;
        CameraDevice cameraDevice = (CameraDevice) this.extra;
        List list = (List) obj;
        FailedFuture cancelled;
        synchronized (session.lock) {
            int ordinal = session.state.ordinal();
            // Ordinals 0, 7 and 2 fail with IllegalStateException. Only ordinal 3 goes on to open,
            // and any other ordinal falls through to the CancellationException after this block.
            if (ordinal == 0 || ordinal == 7 || ordinal == 2) {
                return new FailedFuture(new IllegalStateException("openCaptureSession() should not be possible in state: " + session.state), 1);
            }
            if (ordinal == 3) {
                // The map is rebuilt on each open, so pairs from an earlier attempt do not
                // survive. Every index of the list needs a deferrable surface at the same index;
                // for example, two resolved surfaces map deferrableSurfaces entries 0 and 1.
                session.configuredSurfaces.clear();
                for (int i = 0; i < list.size(); i++) {
                    session.configuredSurfaces.put((DeferredSurface) session.deferrableSurfaces.get(i), (Surface) list.get(i));
                }
                // The state moves to OPENING here, before any output or request is built. A later
                // CameraAccessException return therefore leaves the session in OPENING.
                session.setState(SessionState.OPENING);
                com.bumptech.glide.d_2.g("CaptureSession", "Opening capture session.");
                StateCallback stateCallback = session.stateCallback;
                List sessionStateCallbacks = sessionObject.sessionStateCallbacks;
                // The session's own callback comes first, followed by a composite that wraps the
                // session object's state callbacks. Both are combined into the single callback
                // given to the opener below.
                List callbackList = Arrays.asList(new StateCallback[]{stateCallback, new CompositeStateCallback(1, sessionStateCallbacks)});
                CompositeStateCallback sessionCallback = new CompositeStateCallback(2, callbackList);
                Object sessionOption = CameraSettings.SESSION_OPTION;
                CaptureConfig repeating = sessionObject.repeatingCaptureConfig;
                OptionSet implementationOptions = repeating.implementationOptions;
                // Wraps the repeating config's implementation options so the physical camera id
                // can be read from them further down.
                ReadableConfig settings = new CameraSettings(implementationOptions);
                Set surfaces = new HashSet<>();
                MutableOptionSet.create();
                ArrayList callbacks = new ArrayList<>();
                MutableTagSet.create();
                // The repeating capture config's fields are copied into locals and new
                // collections, and these copies, not the originals, build the CaptureConfig used
                // for the session parameters.
                surfaces.addAll(repeating.surfaces);
                MutableOptionSet options = MutableOptionSet.copyOf(repeating.implementationOptions);
                int templateType = repeating.templateType;
                callbacks.addAll(repeating.cameraCaptureCallbacks);
                boolean postviewEnabled = repeating.postviewEnabled;
                TagSet repeatingTags = repeating.tagBundle;
                ArrayMap tagMap = new ArrayMap<>();
                // Copies every tag into a new ArrayMap, so the tag bundle built below shares no
                // map with the repeating config.
                for (String key : (Set<String>) repeatingTags.tags.keySet()) {
                    tagMap.put(key, repeatingTags.tags.get(key));
                }
                TagSet tagBundle = new MutableTagSet(tagMap);
                boolean useRepeatingSurface = repeating.useRepeatingSurface;
                Map outputMap = new HashMap<>();
                // On API 35 and above, when the session opts in, outputs are built together from
                // the output specs grouped by output. Specs missing from that map, and every spec
                // on older APIs, are built one by one in the loop below.
                if (session.useOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                    outputMap = CaptureSession.createOutputConfigurations(CaptureSession.groupByOutput(sessionObject.outputConfigs), session.configuredSurfaces);
                }
                ArrayList outputs = new ArrayList<>();
                String physicalCameraId = (String) settings.config.retrieveOption(CameraSettings.PHYSICAL_CAMERA_ID_OPTION, null);
                ArrayList outputConfigs = sessionObject.outputConfigs;
                int size = outputConfigs.size();
                int i = 0;
                while (i < size) {
                    Object item = outputConfigs.get(i);
                    i++;
                    OutputSpec outputSpec = (OutputSpec) item;
                    OutputConfigWrapper output;
                    if (session.useOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                        output = (OutputConfigWrapper) outputMap.get(outputSpec);
                    } else {
                        output = null;
                    }
                    if (output == null) {
                        // Built per spec with the physical camera id read from the options, which
                        // is null when unset. A stream use case is applied only when one is
                        // recorded for this spec's surface, and only on this per-spec path, never
                        // to outputs taken from the batch map.
                        output = session.createOutputConfiguration(outputSpec, session.configuredSurfaces, physicalCameraId);
                        if (session.streamUseCases.containsKey(outputSpec.surface)) {
                            long streamUseCase = (Long) session.streamUseCases.get(outputSpec.surface);
                            output.impl.setStreamUseCase(streamUseCase);
                        }
                    }
                    outputs.add(output);
                }
                // Keep only the first output for each distinct key.
                ArrayList seenKeys = new ArrayList<>();
                // For outputs with keys A, B, A the result is A, B; the third is skipped because A
                // is already in seenKeys. The lookup scans a list, so the cost grows with the
                // square of the output count.
                ArrayList uniqueOutputs = new ArrayList<>();
                int outputCount = outputs.size();
                int j = 0;
                while (j < outputCount) {
                    Object item = outputs.get(j);
                    j++;
                    OutputConfigWrapper output = (OutputConfigWrapper) item;
                    if (seenKeys.contains(output.impl.getKey())) {
                        continue;
                    }
                    seenKeys.add(output.impl.getKey());
                    uniqueOutputs.add(output);
                }
                SessionOpener opener = session.opener;
                int sessionType = sessionObject.sessionType;
                // The composite callback is set on the opener before the session setup is created
                // and before openCaptureSession is called below.
                opener.stateCallback = sessionCallback;
                SequentialExecutor executor = opener.executor;
                SessionStateCallback openerCallback = new SessionStateCallback(opener, 1);
                // The setup holds the session type, the de-duplicated outputs, the opener's
                // sequential executor and a state callback bound to the opener.
                SessionSetup setup = new SessionSetup(sessionType, uniqueOutputs, executor, openerCallback);
                // An input configuration is attached only when the repeating template type is 5
                // and the session object supplies one. On API 31 and above it is wrapped in
                // InputConfigApi31, otherwise in InputConfigBase.
                if (sessionObject.repeatingCaptureConfig.templateType == 5) {
                    InputConfiguration inputConfiguration = sessionObject.inputConfiguration;
                    if (inputConfiguration != null) {
                        InputConfigWrapper input;
                        if (inputConfiguration == null) {
                            input = null;
                        } else if (Build.VERSION.SDK_INT >= 31) {
                            InputConfigApi31 api31 = new InputConfigApi31(inputConfiguration);
                            input = new InputConfigWrapper(api31);
                        } else {
                            InputConfigBase base = new InputConfigBase(inputConfiguration);
                            input = new InputConfigWrapper(base);
                        }
                        setup.impl.sessionConfiguration.setInputConfiguration(input.impl.inputConfiguration);
                    }
                }
                try {
                    Object captureOption = CaptureConfig.IMPLEMENTATION_OPTION;
                    // Builds a new CaptureConfig from the copied surfaces, options, callbacks and
                    // tags. RequestFactory turns it into a CaptureRequest with the session's
                    // request overrides, and a null request leaves the session parameters unset.
                    ArrayList surfaceList = new ArrayList<>(surfaces);
                    OptionSet optionSet = OptionSet.copyOf(options);
                    ArrayList captureCallbacks = new ArrayList<>(callbacks);
                    TagSet emptyTags = TagSet.EMPTY;
                    ArrayMap tagCopy = new ArrayMap<>();
                    for (String key : (Set<String>) tagBundle.tags.keySet()) {
                        tagCopy.put(key, tagBundle.tags.get(key));
                    }
                    TagSet tagSet = new TagSet(tagCopy);
                    CaptureRequest request = RequestFactory.createRequest(new CaptureConfig(surfaceList, optionSet, templateType, useRepeatingSurface, captureCallbacks, postviewEnabled, tagSet, null), cameraDevice, session.requestOverrides);
                    if (request != null) {
                        setup.impl.sessionConfiguration.setSessionParameters(request);
                    }
                } catch (CameraAccessException e) {
                    // A CameraAccessException during request creation ends the open with a failed
                    // result instead of propagating.
                    return new FailedFuture(e, 1);
                }
                // The opener gets the camera, the setup and the deferrable surfaces, and the call
                // runs while session.lock is still held.
                return session.opener.openCaptureSession(cameraDevice, setup, session.deferrableSurfaces);
            }
            // Reached for any ordinal other than 0, 2, 3 and 7. The failed result is built inside
            // the lock and returned after the lock is released.
            CancellationException e = new CancellationException("openCaptureSession() not execute in state: " + session.state);
            cancelled = new FailedFuture(e, 1);
        }
        return cancelled;
    }

    /**
     * Runs work that receives one input object: a Firestore transaction handle for kind 3, an open
     * SQLiteDatabase for kind 23, and a Cursor for kind 24 and any other kind. Kind 23 and the
     * default branch both measure database size as page_size times page_count.
     */
    @Override
    public Object compute(Object obj) {
        int kind = this.taskKind;
        Object extraValue = this.extra;
        Object argumentValue = this.argument;
        Object ownerValue = this.owner;
        switch (kind) {
            case 3:
                {
                    FirebaseFirestore firestore = (FirebaseFirestore) ownerValue;
                    Executor executor = (Executor) argumentValue;
                    TransactionCallback callback = (TransactionCallback) extraValue;
                    TransactionHandle transaction = (TransactionHandle) obj;
                    // getClass() is called only for its null check; a null owner throws
                    // NullPointerException here, before anything is scheduled.
                    firestore.getClass();
                    // The work runs on the given executor through Tasks.call, so the caller gets
                    // back a Task instead of the callback's result.
                    return Tasks.call(executor, new com.google.firebase.firestore.i0_2(firestore, callback, transaction, 0));
                }
            case 23:
                {
                    EventStore store = (EventStore) ownerValue;
                    EventRecord event = (EventRecord) argumentValue;
                    EncodedData payload = event.encodedPayload;
                    String transportName = event.transportName;
                    DestinationContext context = (DestinationContext) extraValue;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    Integer zero = 0;
                    long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long dbSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    StoreConfig config = store.config;
                    Long result;
                    // Size is page_size times page_count; for example, 4096-byte pages and 2560
                    // pages give 10,485,760 bytes. Because the check is >=, a store exactly at
                    // maxStorageSizeBytes already refuses new events.
                    if (dbSize >= config.maxStorageSizeBytes) {
                        // A full store records one CACHE_FULL drop for this transport name and
                        // returns -1 instead of a row id. No event, payload or metadata row is
                        // written.
                        store.recordDrop(1L, DropReason.CACHE_FULL, transportName);
                        result = -1L;
                    } else {
                        // An existing transport_contexts row for this context is reused. Otherwise
                        // a row is inserted with next_request_ms 0 and the priority converted by
                        // PriorityCodes, and extras are stored as Base64 text only when they are
                        // non-null.
                        Long existingId = EventStore.getTransportContextId(database, context);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues contextValues = new ContentValues();
                            contextValues.put("backend_name", context.backendName);
                            contextValues.put("priority", Integer.valueOf(PriorityCodes.toValue(context.priority)));
                            contextValues.put("next_request_ms", zero);
                            byte[] extras = context.extras;
                            if (extras != null) {
                                contextValues.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, contextValues);
                        }
                        int maxBlobSize = config.maxBlobByteSizePerRow;
                        byte[] bytes = payload.bytes;
                        boolean inline;
                        // A payload is stored inline when it fits the per-row limit: with a
                        // 1000-byte limit, 1000 bytes is inline and 1001 is not. Non-inline events
                        // keep an empty payload column, and their bytes go to event_payloads.
                        if (bytes.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues eventValues = new ContentValues();
                        eventValues.put("context_id", Long.valueOf(contextId));
                        eventValues.put("transport_name", transportName);
                        eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                        eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                        eventValues.put("payload_encoding", payload.encoding.name);
                        eventValues.put("code", event.code);
                        eventValues.put("num_attempts", zero);
                        eventValues.put("inline", Boolean.valueOf(inline));
                        eventValues.put("payload", inline ? bytes : new byte[0]);
                        eventValues.put("product_id", event.productId);
                        eventValues.put("pseudonymous_id", event.pseudonymousId);
                        eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
                        eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                        // The row id of this insert links the payload chunks and metadata rows to
                        // the event, and it is the value this branch returns.
                        long insert = database.insert("events", null, eventValues);
                        if (!inline) {
                            // Oversized payloads are split into chunks of at most maxBlobSize bytes.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                                byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insert));
                                chunkValues.put("sequence_num", Integer.valueOf(chunk));
                                chunkValues.put("bytes", chunkBytes);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row keyed by the event
                        // id, and an empty map writes none. Keys and values are cast to String.
                        for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insert));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = insert;
                    }
                    return result;
                }
            case 24:
                {
                    // Turns each row of the events cursor into a PersistedEvent added to the list
                    // in argument, all tagged with the same DestinationContext. The branch returns
                    // null, so callers read the list, not the return value. Columns are read by
                    // position: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5
                    // inline payload, 6 code, 7 inline flag, 8 to 11 optional fields.
                    EventStore store = (EventStore) ownerValue;
                    ArrayList records = (ArrayList) argumentValue;
                    DestinationContext context = (DestinationContext) extraValue;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        boolean inline = cursor.getInt(7) != 0;
                        EventBuilder builder = new EventBuilder();
                        builder.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A null transport name throws here and stops the read; events converted
                        // before it stay in the list.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding column falls back to EventStore.DEFAULT_ENCODING,
                            // and the inline and chunked paths use the same rule.
                            Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.encodedPayload = new EncodedData(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                            // Chunked payloads are fetched by a separate query on event_payloads,
                            // ordered by sequence_num to match the order kind 23 wrote them.
                            Cursor payloadCursor = store.getDb()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                int totalLength = 0;
                                // Chunks are first collected to learn the total length, then
                                // copied end to end; chunks of 1000, 1000 and 500 bytes fill a
                                // 2500-byte array at offsets 0, 1000 and 2000. An event with no
                                // chunk rows gets an empty payload.
                                while (payloadCursor.moveToNext()) {
                                    byte[] blob = payloadCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                bytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // Closed in finally, so the payload cursor is released even when
                                // reading a blob fails.
                                payloadCursor.close();
                            }
                            builder.encodedPayload = new EncodedData(encoding, bytes);
                        }
                        // Optional columns are set on the builder only when they are not NULL, so
                        // absent values keep the builder's defaults.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.productId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.pseudonymousId = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.experimentIdsClear = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.experimentIdsEncrypted = cursor.getBlob(11);
                        }
                        EventRecord event = builder.build();
                        records.add(new PersistedEvent(id, context, event));
                    }
                    return null;
                }
            default:
                {
                    // Builds a MetricsSnapshot from drop-count rows (column 0 log source, 1 reason
                    // number, 2 count), the last metrics upload time and the current database
                    // size. The HashMap in argument collects drops per source, and the
                    // MetricsBuilder in extra gathers the parts.
                    EventStore store = (EventStore) ownerValue;
                    HashMap dropsBySource = (HashMap) argumentValue;
                    MetricsBuilder builder = (MetricsBuilder) extraValue;
                    Cursor cursor = (Cursor) obj;
                    store.getClass();
                    while (cursor.moveToNext()) {
                        String source = cursor.getString(0);
                        int reasonNumber = cursor.getInt(1);
                        // The reason number is compared against each known DropReason in turn. A
                        // number that matches none logs a warning and stays REASON_UNKNOWN, so
                        // unknown values do not stop the loop.
                        DropReason reason = DropReason.REASON_UNKNOWN;
                        if (reasonNumber != reason.getNumber()) {
                            DropReason candidate = DropReason.MESSAGE_TOO_OLD;
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = DropReason.CACHE_FULL;
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = DropReason.PAYLOAD_TOO_BIG;
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = DropReason.MAX_RETRIES_REACHED;
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = DropReason.INVALID_PAYLOD;
                                            if (reasonNumber != candidate.getNumber()) {
                                                candidate = DropReason.SERVER_ERROR;
                                                if (reasonNumber != candidate.getNumber()) {
                                                    TransportLog.warn("SQLiteEventStore",
                                                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                            reasonNumber);
                                                } else {
                                                    reason = candidate;
                                                }
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        }
                        long count = cursor.getLong(2);
                        // The first row for a source creates its list and later rows append to it,
                        // so two rows for one source with different reasons give one list of two
                        // DroppedEvent entries.
                        if (!dropsBySource.containsKey(source)) {
                            dropsBySource.put(source, new ArrayList<>());
                        }
                        ((List) dropsBySource.get(source)).add(new DroppedEvent(count, reason));
                    }
                    // Each source's list is wrapped as unmodifiable and added to the builder's
                    // logSourceMetrics, which is cast to ArrayList.
                    for (Map.Entry entry : (Set<Map.Entry>) dropsBySource.entrySet()) {
                        int defaultCount = SourceDrops.DEFAULT_COUNT;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List drops = Collections.unmodifiableList((List) entry.getValue());
                        SourceDrops sourceDrops = new SourceDrops(key, drops);
                        ((ArrayList) builder.logSourceMetrics).add(sourceDrops);
                    }
                    long now = store.wallClock.getTime();
                    SQLiteDatabase database = store.getDb();
                    // The last upload time is read inside a transaction. endTransaction in finally
                    // ends it whether or not the read succeeds, and it is marked successful only
                    // after the cursor has been read and closed.
                    database.beginTransaction();
                    TimeWindow window;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            // The window runs from the stored last upload time to the wall-clock
                            // time read before the transaction started.
                            window = new TimeWindow(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    builder.window = window;
                    // Database size is measured as in kind 23 and reported next to the default
                    // config's maximum size.
                    long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long dbSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxSize = StoreConfig.DEFAULT.maxStorageSizeBytes;
                    StorageStats storage = new StorageStats(dbSize, maxSize);
                    builder.globalMetrics = new GlobalStats(storage);
                    builder.appNamespace = (String) store.packageNameSupplier.get();
                    // The builder's parts are cast back from untyped fields, and the source list
                    // is wrapped as unmodifiable.
                    return new MetricsSnapshot((TimeWindow) builder.window, Collections.unmodifiableList((ArrayList) builder.logSourceMetrics), (GlobalStats) builder.globalMetrics,
                            (String) builder.appNamespace);
                }
        }
    }

    /**
     * Answers a SurfaceRequest with a surface from the texture registry's producer. Owner is the
     * MessageBuilder, argument the producer and extra the VideoOutput.
     */
    @Override
    public void provideSurface(SurfaceRequest surfaceRequest) {
        MessageBuilder builder = (MessageBuilder) this.owner;
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.argument;
        VideoOutput videoOutput = (VideoOutput) this.extra;
        // Used only as a null check on the builder, before any producer call.
        builder.getClass();
        // Each request sets the producer's callback and its size to the requested resolution. The
        // forced new surface is then provided with a shared single-thread executor.
        surfaceProducer.setCallback(new SurfaceLifecycleCallback(surfaceRequest, 25));
        surfaceProducer.setSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
        Surface forcedNewSurface = surfaceProducer.getForcedNewSurface();
        // The release handler gets the same builder, surface and video output, and it runs on the
        // shared single-thread executor.
        surfaceRequest.supplySurface(forcedNewSurface, SURFACE_RELEASE_EXECUTOR, new SurfaceReleaseHandler(builder, forcedNewSurface, videoOutput));
    }

    /**
     * Passes one load event to the SourceEventListener given as obj, with the dispatcher state's
     * window index, the stored period id and the load info. Any other obj fails the cast with
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        EventDispatcherState dispatcher = (EventDispatcherState) this.owner;
        PeriodId periodId = (PeriodId) this.argument;
        LoadInfo loadInfo = (LoadInfo) this.extra;
        ((SourceEventListener) obj).onEvent(dispatcher.windowIndex, periodId, loadInfo);
    }

    /**
     * Receives surfaces for the session after handleRequest kind 0 has registered this instance.
     * Depending on the session state ordinal, the method completes the completer with null or the
     * encoder, forwards the surface to the surface-closed listener, or throws.
     */
    @Override
    public void onSurfaceUpdate(Surface surface) {
        VideoEncoderSession session = (VideoEncoderSession) this.owner;
        FutureCompleter completer = (FutureCompleter) this.extra;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
        int ordinal = ((SessionStatus) session.state).ordinal();
        // Ordinals 0, 2 and 4 fall through to the end and complete with null without supplying the
        // surface. Ordinal 1 supplies it, ordinal 3 forwards it to the surface-closed listener,
        // and any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // If the request was already serviced, the completer gets null and the session is
                // released instead of supplying a second surface.
                if (surfaceRequest.isServiced()) {
                    com.bumptech.glide.d_2.g("VideoEncoderSession", "Not provide surface, " + Objects.toString(surfaceRequest, "EMPTY") + " is already serviced.");
                    completer.set(null);
                    session.release();
                    return;
                }
                // The surface is recorded before it is supplied, and the state becomes READY
                // before the completer hands out the encoder, so code run from the completer sees
                // the session as ready.
                session.activeSurface = surface;
                com.bumptech.glide.d_2.g("VideoEncoderSession", "provide surface: " + surface);
                surfaceRequest.supplySurface(surface, (Executor) session.sequentialExecutor, new SessionSurfaceConsumer(session, 1));
                session.state = SessionStatus.READY;
                completer.set((EncoderImpl) session.videoEncoder);
                return;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // The listener is notified only when both it and its executor are set, and the
                    // posted task carries the new surface.
                    if ((SurfaceClosedListener) session.surfaceClosedListener != null) {
                        SequentialExecutor executor = (SequentialExecutor) session.surfaceClosedExecutor;
                        if (executor != null) {
                            executor.execute(new SessionTask(5, session, surface));
                        }
                    }
                    com.bumptech.glide.d_2.z("VideoEncoderSession", "Surface is updated in READY state: " + surface);
                    return;
                }
                if (ordinal != 4) {
                    throw new IllegalStateException("State " + (SessionStatus) session.state + " is not handled");
                }
            }
        }
        com.bumptech.glide.d_2.g("VideoEncoderSession", "Not provide surface in " + (SessionStatus) session.state);
        completer.set(null);
    }

    /**
     * Connects a ConnectorLink once its EventConnector is available: the link registers with the
     * origin and listener, then sends any event names gathered earlier. A link whose handle is the
     * UNAVAILABLE sentinel is left untouched.
     */
    @Override
    public void handle(DeferredProvider provider) {
        ConnectorLink link = (ConnectorLink) this.owner;
        String origin = (String) this.argument;
        ConnectorListener listener = (ConnectorListener) this.extra;
        if (link.handle == ConnectorLink.UNAVAILABLE) {
            return;
        }
        ConnectorHandle handle = ((EventConnector) provider.get()).register(origin, listener);
        link.handle = handle;
        synchronized (link) {
            // Pending names are sent once and then replaced by a new empty set under the link's
            // lock, so names gathered before registration are not sent twice.
            if (!link.eventNames.isEmpty()) {
                handle.registerEventNames(link.eventNames);
                link.eventNames = new HashSet<>();
            }
        }
    }

    /**
     * Builds one TrackInfo per track in the group, pairing track i with supports[i], so supports
     * needs at least trackGroup.length entries. A group of length 3 gives entries for indices 0, 1
     * and 2, all sharing the renderer index, parameters and both strings.
     */
    @Override
    public FixedList create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        TrackParameters parameters = (TrackParameters) this.owner;
        String primaryText = (String) this.argument;
        String secondaryText = (String) this.extra;
        FixedList.Builder builder = FixedList.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackInfo(rendererIndex, trackGroup, i, parameters, supports[i], primaryText, secondaryText));
        }
        return builder.build();
    }

    /**
     * Only kinds 20, 21 and the default read the completed task, taking an RpcCall from it. Kind
     * 19 ignores it and checks the auth and App Check tasks held in owner and extra.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.taskKind) {
            case 19:
                {
                    Task authTask = (Task) this.owner;
                    CredentialsApplier applier = (CredentialsApplier) this.argument;
                    Task appCheckTask = (Task) this.extra;
                    HeaderSet headerSet = new HeaderSet();
                    // A successful auth token t becomes the header value Bearer t; a successful
                    // null token adds no header.
                    if (authTask.isSuccessful()) {
                        String token = (String) authTask.getResult();
                        Logger2.debug("FirestoreCallCredentials", "Successfully fetched auth token.");
                        if (token != null) {
                            headerSet.put(AuthHeaders.AUTHORIZATION, "Bearer ".concat(token));
                        }
                    } else {
                        Exception error = authTask.getException();
                        // ApiUnavailableException lets the call go on without that header. Any
                        // other failure fails the applier with AUTH_FAILURE and returns before the
                        // App Check task is checked.
                        if (!(error instanceof ApiUnavailableException)) {
                            Logger2.warn("FirestoreCallCredentials", "Failed to get auth token: %s.", error);
                            applier.fail(CallStatus.AUTH_FAILURE.withCause(error));
                            return;
                        }
                        Logger2.debug("FirestoreCallCredentials",
                                "Firebase Auth API not available, not using authentication.");
                    }
                    if (appCheckTask.isSuccessful()) {
                        String token = (String) appCheckTask.getResult();
                        // A null or empty App Check token is skipped, not sent as an empty header.
                        if (token != null && !token.isEmpty()) {
                            Logger2.debug("FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                            headerSet.put(AuthHeaders.APP_CHECK, token);
                        }
                    } else {
                        Exception error = appCheckTask.getException();
                        if (!(error instanceof ApiUnavailableException)) {
                            Logger2.warn("FirestoreCallCredentials", "Failed to get AppCheck token: %s.", error);
                            applier.fail(CallStatus.AUTH_FAILURE.withCause(error));
                            return;
                        }
                        Logger2.debug("FirestoreCallCredentials", "Firebase AppCheck API not available.");
                    }
                    // Throws if apply or fail was already called on this applier, so each applier
                    // is finished at most once.
                    Preconditions.checkState("apply() or fail() already called", !applier.applied);
                    HeaderSet headers = applier.headers;
                    headers.merge(headerSet);
                    CallContext context = applier.context;
                    // The call context is attached only around newStream and detached in finally,
                    // so the previous context comes back even when stream creation throws.
                    CallContext previous = context.attach();
                    OutgoingStream stream;
                    try {
                        stream = applier.transport.newStream(applier.method, headers, applier.callOptions, applier.tracers);
                    } finally {
                        context.detach(previous);
                    }
                    applier.finalizeWith(stream);
                    return;
                }
            case 20:
                {
                    RemoteClient remoteClient = (RemoteClient) this.owner;
                    RpcCall[] calls = (RpcCall[]) this.argument;
                    StreamHandler streamHandler = (StreamHandler) this.extra;
                    remoteClient.getClass();
                    RpcCall call = (RpcCall) task.getResult();
                    // The call is stored in calls[0] before start because the StreamCallListener
                    // receives the same array, and the request(1) below goes through that array.
                    calls[0] = call;
                    call.start(new StreamCallListener(remoteClient, streamHandler, calls), remoteClient.requestHeaders());
                    ((androidx.recyclerview.widget.c_2) streamHandler.queue).M(new StreamRunnable(streamHandler, 13));
                    // A StreamRunnable goes to the handler's queue after start and before this
                    // first request for one message.
                    calls[0].request(1);
                    return;
                }
            case 21:
                {
                    RemoteClient remoteClient = (RemoteClient) this.owner;
                    ResultCallback resultCallback = (ResultCallback) this.argument;
                    com.google.protobuf.k0 message = (com.google.protobuf.k0) this.extra;
                    RpcCall call = (RpcCall) task.getResult();
                    // Unary order: start with the listener, request responses, send exactly one
                    // message, then halfClose to mark the end of sending.
                    call.start(new UnaryCallListener(remoteClient, resultCallback), remoteClient.requestHeaders());
                    call.request(2);
                    call.sendMessage(message);
                    call.halfClose();
                    return;
                }
            default:
                {
                    RemoteClient remoteClient = (RemoteClient) this.owner;
                    Trio trio = (Trio) this.argument;
                    QueryRequest request = (QueryRequest) this.extra;
                    remoteClient.getClass();
                    RpcCall call = (RpcCall) task.getResult();
                    // Streaming read: the StreamingReadListener gets the Trio and the call, one
                    // response is requested, the query is sent, and halfClose ends sending.
                    call.start(new StreamingReadListener(trio, call), remoteClient.requestHeaders());
                    call.request(1);
                    call.sendMessage(request);
                    call.halfClose();
                    return;
                }
        }
    }

    /**
     * Called with a FutureCompleter to link a future to work started here. The returned string
     * only labels the future and carries no result.
     */
    @Override
    public Object handleRequest(FutureCompleter completer) {
        switch (this.taskKind) {
            case 0:
                {
                    VideoEncoderSession session = (VideoEncoderSession) this.owner;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                    EncoderSettings settings = (EncoderSettings) this.extra;
                    EncoderImpl encoder;
                    try {
                        // The encoder is built from the session's encoder executor, the settings
                        // in extra and the request's surface format, and it is stored on the
                        // session before its input is checked.
                        EncoderFactory factory = (EncoderFactory) session.encoderFactory;
                        Executor encoderExecutor = (Executor) session.encoderExecutor;
                        int surfaceFormat = surfaceRequest.getSurfaceFormat();
                        factory.getClass();
                        encoder = new EncoderImpl(encoderExecutor, settings, surfaceFormat);
                        session.videoEncoder = encoder;
                    } catch (InvalidConfigException e) {
                        com.bumptech.glide.d_2.k("VideoEncoderSession", "Unable to initialize video encoder.", e);
                        // An invalid configuration fails the completer and returns early, so no
                        // listener is registered and session.videoEncoder keeps its previous
                        // value.
                        completer.setException(e);
                        return "ConfigureVideoEncoderFuture " + session;
                    }
                    EncoderInput input = encoder.input;
                    if (!(input instanceof SurfaceInput)) {
                        // Only a SurfaceInput can feed a surface to this session; any other input
                        // fails the completer.
                        completer.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        SurfaceInput surfaceInput = (SurfaceInput) input;
                        Executor executor = (Executor) session.sequentialExecutor;
                        // This new kind-1 instance is the one whose onSurfaceUpdate supplies the
                        // surface and completes the completer.
                        TaskDispatcher listener = new TaskDispatcher(session, completer, surfaceRequest);
                        Surface surface;
                        // The listener and executor are set, and the current surface is read,
                        // under the input's lock, so a surface that already exists is seen here
                        // and posted at once.
                        synchronized (surfaceInput.lock) {
                            surfaceInput.listener = listener;
                            executor.getClass();
                            surfaceInput.listenerExecutor = executor;
                            surface = surfaceInput.surface;
                        }
                        if (surface != null) {
                            try {
                                executor.execute(new com.paypal.pyplcheckout.data.api.callbacks.b_2(27, listener, surface));
                            } catch (RejectedExecutionException e) {
                                com.bumptech.glide.d_2.k(surfaceInput.encoder.tag, "Unable to post to the supplied executor.", e);
                            }
                        }
                    }
                    return "ConfigureVideoEncoderFuture " + session;
                }
            default:
                {
                    // Links an existing future to the completer. The cancellation listener and the
                    // result callback both run on the sequential executor in argument, and the
                    // label lists the surfaces from extra.
                    ComputedValue future = (ComputedValue) this.owner;
                    SequentialExecutor executor = (SequentialExecutor) this.argument;
                    Collection surfaces = (Collection) this.extra;
                    completer.addCancellationListener(new CancelTask(future, 7), executor);
                    FutureHelpers.addCallback(future, new CompleterCallback(completer, 11), executor);
                    return "surfaceList[" + surfaces + "]";
                }
        }
    }

    /**
     * Kind 4 applies a remote event to the local store's targets and documents, and any other kind
     * loads a document map for one target. Both end by passing the changed documents and their
     * keys to localStore.f.g and returning its result.
     */
    @Override
    public Object get() {
        switch (this.taskKind) {
            case 4:
                {
                    com.google.firebase.firestore.local.p_2 localStore = (com.google.firebase.firestore.local.p_2) this.owner;
                    hx remoteEvent = (hx) this.argument;
                    VersionStamp snapshotVersion = (VersionStamp) this.extra;
                    SparseArray targets = localStore.k;
                    com.google.firebase.firestore.local.e1_2 targetCache = localStore.i;
                    Map targetChanges = (Map) remoteEvent.c;
                    com.google.firebase.firestore.local.p_2.Persistence persistence = localStore.a;
                    // One sequence number, read before the loop, is applied to every updated
                    // target.
                    long sequenceNumber = persistence.delegate().currentSequenceNumber();
                    for (Map.Entry entry : (Set<Map.Entry>) targetChanges.entrySet()) {
                        Integer key = (Integer) entry.getKey();
                        int targetId = key;
                        TargetUpdate change = (TargetUpdate) entry.getValue();
                        com.google.firebase.firestore.local.f1_2 oldTarget = (com.google.firebase.firestore.local.f1_2) targets.get(targetId);
                        // Changes for target ids that are not in the local targets array are
                        // skipped entirely.
                        if (oldTarget == null) {
                            continue;
                        }
                        SortedKeySet addedDocuments = change.addedDocuments;
                        com.google.protobuf.m_2 resumeToken = change.resumeToken;
                        targetCache.a(addedDocuments, targetId);
                        targetCache.g(change.removedDocuments, targetId);
                        com.google.firebase.firestore.local.f1_2 newTarget = oldTarget.b(sequenceNumber);
                        // A target whose id is a key of the remote event's d map is rebuilt with
                        // an empty resume token and VersionStamp.NONE. Otherwise a non-empty
                        // resume token is applied with the remote event's version, and an empty
                        // token leaves the target as it is.
                        if (((Map) remoteEvent.d).containsKey(key)) {
                            com.google.protobuf.l_2 emptyToken = com.google.protobuf.m_2.b;
                            VersionStamp none = VersionStamp.NONE;
                            com.google.firebase.firestore.local.f1_2 cleared = newTarget.a(emptyToken, none);
                            newTarget = new com.google.firebase.firestore.local.f1_2(cleared.a, cleared.b, cleared.c, cleared.d, cleared.e,
                                    none, cleared.g, null);
                        } else if (!resumeToken.isEmpty()) {
                            newTarget = newTarget.a(resumeToken, (VersionStamp) remoteEvent.b);
                        }
                        // The new target always replaces the old one in memory, but it reaches the
                        // target cache only when the static e check passes for the old target, the
                        // new target and the change.
                        targets.put(targetId, newTarget);
                        if (com.google.firebase.firestore.local.p_2.e(oldTarget, newTarget, change)) {
                            targetCache.i(newTarget);
                        }
                    }
                    Map documentUpdates = (Map) remoteEvent.e;
                    Set limboKeys = (Set) remoteEvent.f;
                    // Updated documents that are also in the remote event's f set are touched
                    // through the persistence delegate before the changes are applied.
                    for (String docKey : (Set<String>) documentUpdates.keySet()) {
                        if (limboKeys.contains(docKey)) {
                            persistence.delegate().touch(docKey);
                        }
                    }
                    ChangeSet changes = localStore.d(documentUpdates);
                    HashMap changedDocuments = (HashMap) changes.documents;
                    VersionStamp lastVersion = targetCache.f();
                    // A snapshot version of NONE skips both the check and the update. Otherwise
                    // the new version must not be lower than the cache's last version, and it is
                    // then stored.
                    if (!snapshotVersion.equals(VersionStamp.NONE)) {
                        Assertions.check("Watch stream reverted to previous snapshot?? (%s < %s)", snapshotVersion.compareWith(lastVersion) >= 0, snapshotVersion, lastVersion);
                        targetCache.c(snapshotVersion);
                    }
                    return localStore.f.g(changedDocuments, (HashSet) changes.keys);
                }
            default:
                {
                    // The document map in argument is copied into a HashMap, and only keys of
                    // found documents go into the sorted key set; for three documents of which two
                    // are found, the map has three entries and the key set two.
                    com.google.firebase.firestore.local.p_2 localStore = (com.google.firebase.firestore.local.p_2) this.owner;
                    Iterable documents = (SortedDocMap) this.argument;
                    com.google.firebase.firestore.local.f1_2 targetData = (com.google.firebase.firestore.local.f1_2) this.extra;
                    com.google.firebase.firestore.local.e1_2 targetCache = localStore.i;
                    SortedKeySet existingKeys = SortedKeySet.EMPTY;
                    HashMap documentMap = new HashMap<>();
                    for (Map.Entry entry : (Iterable<Map.Entry>) documents) {
                        String key = (String) entry.getKey();
                        MutableDoc document = (MutableDoc) entry.getValue();
                        if (document.isFound()) {
                            existingKeys = existingKeys.insert(key);
                        }
                        documentMap.put(key, document);
                    }
                    // Both cache calls get targetData.b: first h alone, then a with the found
                    // keys.
                    targetCache.h(targetData.b);
                    targetCache.a(existingKeys, targetData.b);
                    ChangeSet changes = localStore.d(documentMap);
                    HashMap changedDocuments = (HashMap) changes.documents;
                    return localStore.f.g(changedDocuments, (HashSet) changes.keys);
                }
        }
    }

    /**
     * Stores one event for a destination, then schedules upload work. The write runs in a store
     * transaction through a kind-23 instance, and scheduling starts only after that call returns.
     */
    @Override
    public Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.owner;
        DestinationContext context = (DestinationContext) this.argument;
        EventRecord event = (EventRecord) this.extra;
        EventStore store = (EventStore) scheduler.eventStore;
        store.getClass();
        Priority priority = context.priority;
        String transportName = event.transportName;
        String backendName = context.backendName;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Logs only when the tag is loggable at Log.DEBUG; the message names the priority,
        // transport and backend.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) store.inTransaction(new TaskDispatcher(store, event, context, 23))).getClass();
        // Scheduling runs after the write whether it returned a row id or -1 for a full store; the
        // Long result is not kept, and its getClass call only rejects null.
        scheduler.workScheduler.schedule(context, 1, false);
        return null;
    }

    /**
     * Kind 10 decides whether a fetched remote config becomes active, kind 11 opens the HTTP
     * connection for the realtime config stream, and any other kind forwards a task outcome to a
     * ResultCallback.
     */
    @Override
    public Object then(Task task) {
        switch (this.taskKind) {
            case 10:
                {
                    ConfigActivator activator = (ConfigActivator) this.owner;
                    Task fetchedTask = (Task) this.argument;
                    Task activeTask = (Task) this.extra;
                    // A failed or empty fetch resolves to FALSE, and so does an active config
                    // whose fetchTime equals the fetched one. An unsuccessful active task does not
                    // block activation.
                    if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                    ConfigContainer fetched = (ConfigContainer) fetchedTask.getResult();
                    if (activeTask.isSuccessful()) {
                        ConfigContainer active = (ConfigContainer) activeTask.getResult();
                        if (active != null && fetched.fetchTime.equals(active.fetchTime)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    // Otherwise the fetched config is written to activatedConfigs, and
                    // ActivateContinuation runs on the activator's executor once that write
                    // succeeds.
                    return activator.activatedConfigs.put(fetched).onSuccessTask(activator.executor, new ActivateContinuation(activator));
                }
            case 11:
                {
                    RealtimeStream stream = (RealtimeStream) this.owner;
                    Task tokenTask = (Task) this.argument;
                    Task idTask = (Task) this.extra;
                    TaskImpl result;
                    // The token failure is checked first, so when both tasks failed the error
                    // names the auth token and carries its exception.
                    if (!tokenTask.isSuccessful()) {
                        result = Tasks.forException(new ConfigException("Firebase Installations failed to get installation auth token for config update listener connection.",
                                tokenTask.getException()));
                    } else if (!idTask.isSuccessful()) {
                        result = Tasks.forException(new ConfigException("Firebase Installations failed to get installation ID for config update listener connection.",
                                idTask.getException()));
                    } else {
                        HttpURLConnection connection;
                        try {
                            URL url;
                            try {
                                url = new URL(stream.buildUrl(stream.namespace));
                            } catch (MalformedURLException e) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed");
                                url = null;
                            }
                            // openConnection only creates the connection object. The headers are
                            // then set from the installation id and the auth token, and this
                            // branch never calls connect itself.
                            connection = (HttpURLConnection) url.openConnection();
                            String token = ((InstallationToken) tokenTask.getResult()).token;
                            stream.setRequestHeaders(connection, (String) idTask.getResult(), token);
                        } catch (IOException e) {
                            // An IOException returns a failed task at once, without going through
                            // result.
                            return Tasks.forException(new ConfigException("Failed to open HTTP stream connection", e));
                        }
                        result = Tasks.forResult(connection);
                    }
                    return result;
                }
            default:
                {
                    ResultCallback resultCallback = (ResultCallback) this.owner;
                    AtomicBoolean completed = (AtomicBoolean) this.argument;
                    Ref cancellation = (Ref) this.extra;
                    // Success and failure go to the callback. A task with neither reaches the
                    // AtomicBoolean, and only a caller that finds it already true completes the
                    // nested cancellation task with null. Every path returns a task already
                    // completed with null.
                    if (task.isSuccessful()) {
                        resultCallback.trySetResult(task.getResult());
                    } else if (task.getException() != null) {
                        resultCallback.trySetException(task.getException());
                    } else if (completed.getAndSet(true)) {
                        ((TaskImpl) ((Ref) cancellation.value).value).trySetResult(null);
                    }
                    return Tasks.forResult(null);
                }
        }
    }

    /**
     * Saves a newly obtained token and announces it if it changed. obj is the new token, argument
     * the scope, and extra the previously stored token or null.
     */
    @Override
    public Task thenOnSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        String scope = (String) this.argument;
        StoredToken storedToken = (StoredToken) this.extra;
        String token = (String) obj;
        TokenStore tokenStore = FirebaseMessaging.d(messaging.b);
        String subtype = messaging.e();
        String appVersion = messaging.i.d();
        // The token is encoded with the current time and app version and committed synchronously
        // while holding the token store's lock; a null encoding writes nothing. The key combines
        // the subtype and the scope.
        synchronized (tokenStore) {
            String encoded = StoredToken.encode(System.currentTimeMillis(), token, appVersion);
            if (encoded != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.preferences).edit();
                editor.putString(TokenStore.createKey(subtype, scope), encoded);
                editor.commit();
            }
        }
        // A NEW_TOKEN intent with the token is dispatched only for the app named [DEFAULT], and
        // only when there was no stored token or its value differs.
        if (storedToken == null || !token.equals(storedToken.token)) {
            AppHandle app = messaging.a;
            app.ensureValid();
            if ("[DEFAULT]".equals(app.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.ensureValid();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentDispatcher(messaging.b).dispatch(intent);
            }
        }
        // Resolves to the new token whether or not an intent was dispatched.
        return Tasks.forResult(token);
    }

    /**
     * Turns a location-settings failure into a resolution flow, a retry or
     * ErrorCodes.locationServicesDisabled. A ResolvableError with status code 6 and an Activity
     * starts resolution with the client's request code. No Activity, a failed intent send or any
     * other code reports the error.
     */
    @Override
    public void onFailure(Exception exc) {
        LocationManagerClient locationClient = (LocationManagerClient) this.owner;
        Activity activity = (Activity) this.argument;
        ErrorCallback errorCallback = (ErrorCallback) this.extra;
        if (exc instanceof ResolvableError) {
            if (activity == null) {
                errorCallback.onError(ErrorCodes.locationServicesDisabled);
                return;
            }
            ResolvableError resolvableError = (ResolvableError) exc;
            if (resolvableError.status.statusCode == 6) {
                try {
                    resolvableError.startResolution(activity, locationClient.requestCode);
                    return;
                } catch (IntentSender.SendIntentException sendError) {
                    errorCallback.onError(ErrorCodes.locationServicesDisabled);
                    return;
                }
            }
            errorCallback.onError(ErrorCodes.locationServicesDisabled);
            return;
        }
        // Any other exception is cast to ApiError. Status code 8502 calls requestPositionUpdates
        // again with the client's stored options, and any other code reports
        // locationServicesDisabled.
        if (((ApiError) exc).status.statusCode == 8502) {
            locationClient.requestPositionUpdates(locationClient.locationOptions);
            return;
        }
        errorCallback.onError(ErrorCodes.locationServicesDisabled);
    }

    /**
     * Kinds 7 and 8 log an in-app message event through the metrics logger, using obj as the
     * installation id. Any other kind publishes rollout state from a config task to a subscriber.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.taskKind) {
            case 7:
                {
                    MetricsLogger metricsLogger = (MetricsLogger) this.owner;
                    DisplayedMessage message = (DisplayedMessage) this.argument;
                    DismissKind dismissKind = (DismissKind) this.extra;
                    String installationId = (String) obj;
                    EventTransport transport = metricsLogger.transport;
                    // The dismiss kind in extra is mapped to a DismissCode through DISMISS_CODES
                    // and set on the event built for the message and installation id. The built
                    // event is then sent through the transport.
                    DismissCode dismissCode = (DismissCode) MetricsLogger.DISMISS_CODES.get(dismissKind);
                    com.google.protobuf.h0_2 builder = metricsLogger.createEventBuilder(message, installationId);
                    builder.j();
                    CampaignEvent.setDismissCode((CampaignEvent) builder.b, dismissCode);
                    transport.send(((CampaignEvent) builder.h()).j());
                    return;
                }
            case 8:
                {
                    MetricsLogger metricsLogger = (MetricsLogger) this.owner;
                    DisplayedMessage message = (DisplayedMessage) this.argument;
                    FailureKind failureKind = (FailureKind) this.extra;
                    String installationId = (String) obj;
                    EventTransport transport = metricsLogger.transport;
                    // Follows kind 7, but uses FAILURE_CODES and sets a failure code instead of a
                    // dismiss code.
                    FailureCode failureCode = (FailureCode) MetricsLogger.FAILURE_CODES.get(failureKind);
                    com.google.protobuf.h0_2 builder = metricsLogger.createEventBuilder(message, installationId);
                    builder.j();
                    CampaignEvent.setFailureCode((CampaignEvent) builder.b, failureCode);
                    transport.send(((CampaignEvent) builder.h()).j());
                    return;
                }
            default:
                {
                    Trio trio = (Trio) this.owner;
                    Task configTask = (Task) this.argument;
                    RolloutsSubscriber subscriber = (RolloutsSubscriber) this.extra;
                    ConfigContainer result = (ConfigContainer) obj;
                    try {
                        // The state comes from the config task in argument, not from obj. A null
                        // config publishes nothing, and the subscriber task runs on the Trio's
                        // third element as executor.
                        ConfigContainer config = (ConfigContainer) configTask.getResult();
                        if (config != null) {
                            RolloutsState rolloutsState = ((MessageBuilder) trio.second).toRolloutsState(config);
                            ((Executor) trio.third).execute(new TaskRunner(subscriber, rolloutsState, 1));
                        }
                    } catch (ConfigClientException e) {
                        // A ConfigClientException is logged as a warning and swallowed instead of
                        // propagating; the log text says listening continues.
                        Log.w("FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                                e);
                    }
                    return;
                }
        }
    }
}
