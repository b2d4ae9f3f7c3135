/*
 * Runs one deferred unit of work, chosen by kind, using three untyped slots (subject, arg and
 * payload) that each branch of run casts to the types it expects. The branches forward
 * platform-channel method calls and complete plugin callbacks for analytics, crash reporting,
 * remote config and performance traces. They also write mutations, read named queries and load
 * bundles into a local store, and deliver HTTP outcomes. Others drive camera processors, zoom,
 * screen flash and focus metering, or update a media player's period queue. The secondary
 * constructors fix kind and place their arguments in the slots that branch reads, so a wrong
 * pairing fails with a ClassCastException only when run executes.
 */
package app.bridge2

import analytics.AnalyticsCollector
import analytics.TaggedSupplier

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational

import appcore.AppHandle as AppInstance
import appstate.AppStateTracker
import auth.User
import bundle.BundleLoader
import bundle.BundleMetadata
import bundle.BundleReader
import bundle.NamedQuery
import callback.ResultSink
import camera.CancelledException
import camera.FrameRequest
import camera.MeteringAction
import camerastate.FlashListener
import camerastate.ZoomSnapshot
import io.flutter.plugin.common.MethodChannel as ChannelCallbacks
import core.ClientContext as DataClient
import client.EventListenerGuard
import client.QueryState
import clock.TaggedClock
import collect.FrozenList
import collect.FrozenListBuilder

import com.google.android.gms.internal.measurement.x0_2
import com.google.firebase.Timestamp
import com.google.firebase.firestore.i0_2
import com.google.firebase.firestore.j0_2
import com.google.firebase.firestore.k0
import com.google.firebase.firestore.local.p_2
import com.google.firebase.firestore.t0_2
import com.google.firebase.firestore.u0_2
import com.google.firebase.firestore.v0_2
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.util.Timer

import concurrent.Completer
import config.ConfigClient
import crashlytics.CrashlyticsPlugin
import crashlytics.ResultMap
import crashreport.CrashReporter
import effects.EffectsNode
import effects.OutputSpec
import engine.TaggedTask
import handlers.CompletionForwarder
import handlers.TaggedCallable
import holder.ControlState
import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import intl.costco.com.mobile.MainActivity

import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import loader.SourceState
import measurement.AnalyticsPlugin
import metrics.RequestMetric
import app.mutation.Mutation

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser

import outcome.Outcome
import perf.HttpMetricRequest
import perf.PerfPlugin
import perfconfig.PerfConfig
import pipeline.CameraControl
import pipeline.FocusMeteringController
import pipeline.FocusResultListener
import pipeline.FocusTimeoutTask
import pipeline.QueueTracker
import pipeline.ScreenFlashTask
import pipeline.ZoomImpl
import pipeline.ZoomStateImpl
import playback.PeriodInfo
import player.ExoPlayerImpl
import player.PlayerListenerHost
import processing.ProcessorNode
import app.brinolin.RemoteStore
import settings.DefaultsBuilder
import source.MediaPeriodId
import streams.StreamManager
import tasks.ResultCallback
import tasks.Task
import tasks.Tasks
import text.StringUtil
import transport.PerfTransport
import util.Logger2 as Logger
import wrapper.CallWrapper

/** Runs one of several deferred tasks, selected by [kind]. */
class TaskRunnable constructor(
    val subject: Any?,
    val arg: Any?,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Kind 0: the channel, method name and arguments map fill subject, arg and payload in the same
     * order, which is what branch 0 reads.
     */
    constructor(
        callbacks: ChannelCallbacks,
        method: String,
        arguments: Map<*, *>,
    ) : this(callbacks, method, arguments, 0)

    /**
     * Kind 24: the sink goes into subject and the trace name into arg, the reverse of the
     * parameter order, because branch 24 reads the sink from subject and the name from arg.
     */
    constructor(
        traceName: String,
        result: ResultSink,
        plugin: PerfPlugin,
    ) : this(result, traceName, plugin, 24)

    /**
     * Kind 12: the client goes into subject, the callback into arg and the defaults map into
     * payload, matching the casts in branch 12.
     */
    constructor(
        arguments: Map<*, *>,
        client: ConfigClient,
        callback: ResultCallback,
    ) : this(client, callback, arguments, 12)

    /**
     * Kind 7: the plugin goes into subject, the callback into arg and the map into payload, where
     * branch 7 looks up its "enabled" entry.
     */
    constructor(
        plugin: CrashlyticsPlugin,
        arguments: Map<*, *>,
        callback: ResultCallback,
    ) : this(plugin, callback, arguments, 7)

    /**
     * Kind 15: the node, request and completer are stored in order; branch 15 hands the request to
     * the node's processor and settles the completer.
     */
    constructor(
        node: EffectsNode,
        request: FrameRequest,
        callback: Completer,
    ) : this(node, request, callback, 15) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 18: same slot layout as the effects constructor, but for a ProcessorNode, read by
     * branch 18.
     */
    constructor(
        node: ProcessorNode,
        request: FrameRequest,
        callback: Completer,
    ) : this(node, request, callback, 18) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 26 body: calls call() on the object in subject, expects a Task back, and attaches a
     * CompletionForwarder for the callback in payload, run on the executor from arg.
     */
    private fun callTask() {
        val callable = subject as i0_2
        val executor = arg as Executor
        val callback = payload as ResultCallback

        // The cast of the call() result to Task is inside the try, so a non-Task result fails the
        // callback like a thrown Exception. A Throwable that is not an Exception is wrapped in an
        // IllegalStateException that carries it as the cause.
        try {
            (callable.call() as Task<Any?>).addOnCompleteListener(executor, CompletionForwarder(callback))
        } catch (e: Exception) {
            callback.fail(e)
        } catch (e: Throwable) {
            callback.fail(IllegalStateException("Unhandled throwable in callTask.", e))
        }
    }

    /**
     * Each branch reinterprets the same three slots. The when has an else arm, so any kind outside
     * 0 to 26 runs the player-queue branch rather than doing nothing.
     */
    override fun run() {
        when (kind) {
            // Forwards a method call over the channel with a null result handler, so any reply or
            // error from the other side is not observed here.
            0 -> {
                val self = subject as ChannelCallbacks

                self.invokeMethod(arg as String, payload as Map<*, *>, null)
            }

            // Same forwarding as kind 0, but the payload must be a LinkedHashMap. A plain Map,
            // such as one passed to the kind-0 constructor, fails the cast in this branch.
            1 -> {
                val self = subject as ChannelCallbacks
                val n = arg as String
                val p = payload as LinkedHashMap<Any, Any>

                val mainState = MainActivity.state

                self.invokeMethod(n, p, null)
            }

            // Forwards through the channel held in the FingerprintCallback's callback field
            // instead of a channel stored directly in subject.
            2 -> {
                val self = subject as FingerprintCallback
                val n = arg as String
                val p = payload as LinkedHashMap<Any, Any>

                self.callback.invokeMethod(n, p, null)
            }

            3 -> {
                val source = subject as SourceState
                val control = arg as ControlState
                val items = payload as ArrayList<Any?>
                (control.delegate as ArrayList<Any?>).addAll(items)
                control.refresh(source.value)
            }

            // Builds an object from the measurement handle and the possibly null string in arg,
            // passes it to that handle, then completes the callback with null. An Exception thrown
            // on the way fails the callback instead.
            4 -> {
                val handler = subject as AnalyticsPlugin
                val n = arg as String?
                val callback = payload as ResultCallback
                try {
                    val analytics = handler.analytics
                    val measurement = analytics.a
                    measurement.c(x0_2(measurement, n))
                    callback.complete(null)
                } catch (e: Exception) {
                    callback.fail(e)
                }
            }

            5 -> {
                val self = subject as ExternalParser
                val stream = arg as InputStream
                val metadata = payload as Metadata

                ExternalParser.c(self, stream, metadata)
            }

            // The ResultMap carries isCrashlyticsCollectionEnabled only when the given app is
            // named "[DEFAULT]"; any other app gets an empty map. ensureValid runs first, so an
            // invalid app fails the callback before the name check.
            6 -> {
                val self = subject as CrashlyticsPlugin
                val callback = arg as ResultCallback
                val app = payload as AppInstance

                try {
                    val result = ResultMap()

                    app.ensureValid()
                    val isDefaultApp = app.name == "[DEFAULT]"
                    if (isDefaultApp) {
                        // The status is read for the instance looked up by the "[DEFAULT]" name,
                        // not for the app object passed in.
                        val collectionEnabled = CrashlyticsPlugin.isCollectionEnabled(self, AppInstance.getInstance("[DEFAULT]"))

                        result.put("isCrashlyticsCollectionEnabled", collectionEnabled)
                    }

                    callback.complete(result)
                } catch (e: Exception) {
                    callback.fail(e)
                }
            }

            7 -> {
                val plugin = subject as CrashlyticsPlugin
                val p = payload as Map<String?, Any?>
                val callback = arg as ResultCallback

                try {
                    // A missing "enabled" entry makes requireNonNull throw NullPointerException,
                    // and a non-Boolean value throws ClassCastException; both reach the catch and
                    // fail the callback before the reporter is changed.
                    val enabled: Boolean = Objects.requireNonNull(p["enabled"]) as Boolean

                    CrashReporter.getInstance().setCollectionEnabled(enabled)

                    // The flag is set before the response is built, so the response reports the
                    // status read after the change.
                    val response = ResultMap()

                    // Reads collection status for the app named "[DEFAULT]", the same lookup that
                    // branch 6 uses.
                    fun isCrashlyticsCollectionEnabled(): Boolean {
                        val app = AppInstance.getInstance("[DEFAULT]")

                        return CrashlyticsPlugin.isCollectionEnabled(plugin, app)
                    }

                    val isCrashlyticsCollectionEnabled = isCrashlyticsCollectionEnabled()

                    response.put("isCrashlyticsCollectionEnabled", isCrashlyticsCollectionEnabled)

                    callback.complete(response)
                } catch (e: Exception) {
                    callback.fail(e)
                }
            }

            // The event reaches the listener only while the guard is not muted. An event whose run
            // happens after muting is dropped, even if it was queued earlier.
            8 -> {
                val guard = subject as EventListenerGuard
                val value = arg
                val error = payload as k0?

                if (!guard.muted) {
                    guard.listener.onEvent(value, error)
                }
            }

            // Writes a list of mutations as one local batch, registers the caller's callback under
            // that batch, emits the resulting changes and flushes writes to the remote store.
            // checkReady runs first, so an engine that is not ready throws before anything is
            // written.
            9 -> {
                val localStore = subject as DataClient
                val mutations = arg as List<Mutation>
                val callback = payload as ResultCallback

                val queue = localStore.syncEngine

                queue.checkReady("writeMutations")

                val local = queue.localStore as p_2
                // One timestamp is taken for the whole batch, so every mutation in it shares the
                // same write time.
                val timestamp = Timestamp(Date())

                // Paths are collected into a set, so two mutations on the same path contribute one
                // key.
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add(mutation.path)
                }

                // The write runs through the store's runForResult under the label "Locally write
                // mutations", and the batch it returns supplies the id and the changes used below.
                val newBatch = local.a.runForResult(
                    "Locally write mutations",
                    com.google.firebase.firestore.local.m_2(local, keys, mutations, timestamp)
                ) as com.google.firebase.firestore.local.h_2

                val batchId = newBatch.a

                // Callbacks are grouped by current user: the outer map goes from user to an inner
                // map from batch id to callback, and the inner map is created on that user's first
                // write.
                val callbacksByUser = queue.mutationCallbacks as HashMap<Any?, Any?>
                var userCallbacks = callbacksByUser[queue.currentUser as User] as MutableMap<Any?, Any?>?
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    callbacksByUser[queue.currentUser as User] = userCallbacks
                }

                // A repeated batch id for the same user replaces the earlier callback. The
                // callback is in place before changes are emitted and writes are flushed.
                userCallbacks[batchId] = callback

                queue.emitChanges(newBatch.b, null)

                (queue.remoteStore as RemoteStore).flushWrites()
            }

            // Looks up a named query by the name in arg. The callback receives a QueryState built
            // from the stored target's fields and the bundled query's limit type, or null when no
            // query has that name, so callers must handle a null result rather than an error.
            10 -> {
                val localStore = subject as DataClient
                val n = arg as String
                val p = payload as ResultCallback

                val store = localStore.localStore

                val database = store.a

                val query = database.runForResult("Get named query", TaggedSupplier(9, store, n)) as NamedQuery?

                if (query != null) {
                    val bundledQuery = query.bundledQuery
                    val target = bundledQuery.target

                    val mapped = QueryState(
                        target.path,
                        target.collectionGroup,
                        target.filters,
                        target.orderBy,
                        target.limit,
                        bundledQuery.limitType,
                        target.startAt,
                        target.endAt
                    )

                    p.complete(mapped)
                } else {
                    p.complete(null)
                }
            }

            // Loads a bundle from the reader into the local store, reporting progress, success or
            // failure through the callback in payload. The first element must be metadata. If it
            // is not, the reader is aborted and the thrown NullPointerException is reported
            // through the catch below.
            11 -> {
                val localStore = subject as DataClient
                val bundleReader = arg as BundleReader
                val input = bundleReader.input
                val callback = payload as t0_2

                val queue = localStore.syncEngine
                val store = queue.localStore as p_2
                val database = store.a

                try {
                    var metadata = bundleReader.metadata

                    if (metadata == null) {
                        val first = bundleReader.nextElement()

                        if (first !is BundleMetadata) {
                            bundleReader.abort("Expected first element in bundle to be a metadata object")

                            throw NullPointerException()
                        }

                        metadata = first
                        bundleReader.metadata = metadata
                        // The byte count is reset after the metadata is read, so later per-element
                        // deltas exclude the metadata's own bytes.
                        bundleReader.bytesRead = 0L
                    }

                    // When the store reports a newer bundle, no elements are read and the success
                    // report below is sent at once with the metadata totals.
                    val hasNewerBundle = database.runForResult("Has newer bundle", TaggedSupplier(8, store, metadata)) as Boolean

                    if (!hasNewerBundle) {
                        // The first progress report starts at zero documents and zero bytes out of
                        // the metadata totals, in the RUNNING state.
                        callback.s(v0_2(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, u0_2.RUNNING))

                        val bundleLoader = BundleLoader(store, metadata)
                        var previousBytesRead = 0L

                        while (true) {
                            // The metadata is read again before each element if it is not yet known.
                            if (bundleReader.metadata == null) {
                                val first = bundleReader.nextElement()

                                if (first !is BundleMetadata) {
                                    bundleReader.abort("Expected first element in bundle to be a metadata object")

                                    throw NullPointerException()
                                }

                                bundleReader.metadata = first
                                bundleReader.bytesRead = 0L
                            }

                            val nextElement = bundleReader.nextElement()

                            if (nextElement != null) {
                                val bytesRead = bundleReader.bytesRead

                                // addElement receives only the bytes consumed since the previous
                                // element. For example, if bytesRead goes from 120 to 300, 180 is
                                // passed. A null result means there is no progress to report for
                                // that element.
                                val progress = bundleLoader.addElement(nextElement, bytesRead - previousBytesRead)

                                if (progress != null) {
                                    callback.s(progress)
                                }

                                previousBytesRead = bytesRead
                                continue
                            }

                            // A null element marks the end of the bundle: the loader's changes are
                            // emitted, the bundle is saved under the label "Save bundle", and the
                            // loop ends.
                            queue.emitChanges(bundleLoader.applyChanges(), null)

                            database.run(TaggedTask(22, store, metadata), "Save bundle")

                            break
                        }
                    }

                    val totalDocuments = metadata.totalDocuments
                    val totalBytes = metadata.totalBytes

                    // On success, documents and bytes loaded are both reported as equal to the
                    // totals, in the SUCCESS state.
                    callback.r(v0_2(totalDocuments, totalDocuments, totalBytes, totalBytes, null, u0_2.SUCCESS))
                } catch (e2: Exception) {
                    Logger.warn("Firestore", "Loading bundle failed : %s", e2)

                    val error = k0("Bundle failed to load", j0_2.INVALID_ARGUMENT, e2)

                    callback.q(error)
                } finally {
                    // The bundle input is closed on every path. A close failure is only logged, so
                    // it never replaces the outcome already sent to the callback.
                    try {
                        input.close()
                    } catch (e1: IOException) {
                        Logger.warn("SyncEngine", "Exception while closing bundle", e1)
                    }
                }
            }

            // Converts the argument map to string defaults. Strings are kept, Long and Int become
            // decimal text (Int 5 becomes "5"), Double uses Double.toString (2.0 becomes "2.0"),
            // and null stays null. Values of any other type, such as Boolean, are skipped without
            // error.
            12 -> {
                val self = subject as ConfigClient
                val p = payload as Map<*, *>
                val callback = arg as ResultCallback

                try {
                    val defaults = DefaultsBuilder()
                    defaults.values = HashMap()
                    for ((rawKey, value) in p) {
                        // A key that is not a String throws ClassCastException, which fails the
                        // callback.
                        val key = rawKey as String
                        if (value is String) {
                            defaults.values.put(key, value)
                        } else if (value is Long) {
                            defaults.values.put(key, java.lang.Long.toString(value))
                        } else if (value is Int) {
                            defaults.values.put(key, java.lang.Long.toString(value.toLong()))
                        } else if (value is Double) {
                            defaults.values.put(key, java.lang.Double.toString(value))
                        } else if (value == null) {
                            defaults.values.put(key, null)
                        }
                    }

                    val defaultsValue = com.bumptech.glide.f_2(defaults)

                    val executor = self.executor

                    // This thread blocks until the call submitted to the client's executor
                    // finishes. If awaiting throws, the callback fails; otherwise it completes
                    // with null.
                    Tasks.await(Tasks.call(executor, TaggedCallable(3, self, defaultsValue)))

                    callback.complete(null)
                } catch (e: Exception) {
                    callback.fail(e)
                }
            }

            13 -> {
                val callHolder = subject as CallWrapper
                val callback = arg as HttpCallback
                val response = payload as HttpResponse

                val call = callHolder.call as HttpCall

                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived gets onFailure with IOException("Canceled") and never sees the response.
                if (call.controller.isCanceled()) {
                    val exception = IOException("Canceled")

                    callback.onFailure(call, exception)
                } else {
                    callback.onResponse(call, response)
                }
            }

            // Delivers the stored failure to the callback without checking cancellation.
            14 -> {
                val callHolder = subject as CallWrapper
                val callback = arg as HttpCallback
                val e = payload as Throwable

                callback.onFailure(callHolder.call as HttpCall, e)
            }

            15 -> {
                val node = subject as EffectsNode
                val request = arg as FrameRequest
                val map = Collections.EMPTY_MAP

                val callback = payload as Completer

                // Only a RuntimeException from the processor is routed to the completer. On
                // success the completer is set to null.
                try {
                    node.processor.onInputSurface(request)
                    callback.set(null)
                } catch (e: RuntimeException) {
                    callback.setException(e)
                }
            }

            // Picks one of the two runnables from the node's released flag as read when this
            // branch runs, not when the task was created.
            16 -> {
                val node = subject as EffectsNode
                val whenReleased = arg as Runnable
                val otherwise = payload as Runnable

                if (node.released) {
                    whenReleased.run()
                } else {
                    otherwise.run()
                }
            }

            // Hands the output spec and one map entry to the stream manager.
            17 -> {
                val manager = subject as StreamManager
                val spec = arg as OutputSpec
                val entry = payload as Map.Entry<*, *>

                manager.handleEntry(spec, entry)
            }

            18 -> {
                val node = subject as ProcessorNode
                val request = arg as FrameRequest
                val map = Collections.EMPTY_MAP

                val callback = payload as Completer

                // Same flow as kind 15 but for a ProcessorNode: only a RuntimeException from the
                // processor is routed to the completer.
                try {
                    node.processor.onInputSurface(request)
                    callback.set(null)
                } catch (e: RuntimeException) {
                    callback.setException(e)
                }
            }

            // Chooses between the two runnables by the processor node's released flag at run time.
            19 -> {
                val node = subject as ProcessorNode
                val whenReleased = arg as Runnable
                val otherwise = payload as Runnable

                if (node.released) {
                    whenReleased.run()
                } else {
                    otherwise.run()
                }
            }

            20 -> {
                val enhancedIntentService = subject as EnhancedIntentService
                val intent = arg as Intent
                val callback = payload as ResultCallback

                // The callback completes with null in finally, so it completes even when handling
                // the intent throws. The exception still propagates out of run afterwards.
                try {
                    val flags = EnhancedIntentService.f

                    enhancedIntentService.c(intent)
                } finally {
                    callback.complete(null)
                }
            }

            21 -> {
                val self = subject as ScreenFlashTask
                val listenerRef = arg as AtomicReference<*>
                val callback = payload as Completer

                // Logs the pre-capture step, then applies the screen flash UI with a deadline and
                // the listener held in the AtomicReference.
                com.bumptech.glide.d_2.g("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")

                val screenFlash = self.screenFlash
                val currentTimeMillis = System.currentTimeMillis()

                // The deadline is the current time plus three seconds in milliseconds. For
                // example, a clock at 1,000,000 ms gives 1,003,000 ms. The listener is read from
                // the reference at this moment.
                screenFlash.apply(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, listenerRef.get() as FlashListener)

                // The completer is set as soon as apply returns, without waiting on the listener.
                callback.set(null)
            }

            // Starts a focus-metering request. It fails the completer if the camera is inactive or
            // no point maps to a supported region, cancels any earlier request and its scheduled
            // tasks, stores the new regions, updates the session and schedules timeout tasks.
            22 -> {
                val self = subject as FocusMeteringController
                val callback = arg as Completer
                val action = payload as MeteringAction

                if (!self.active) {
                    callback.setException(CancelledException("Camera is not active."))

                    return
                }

                val rect = (self.cameraControl.zoomControl.delegate as ZoomImpl).getCropSensorRegion()

                val aspectRatio: Rational

                // The crop aspect ratio, when set, takes precedence. Otherwise the zoom crop
                // region's width over height is used; for example, 4000 by 3000 gives the Rational
                // 4000/3000.
                if (self.cropAspectRatio != null) {
                    aspectRatio = self.cropAspectRatio
                } else {
                    val cropRect = (self.cameraControl.zoomControl.delegate as ZoomImpl).getCropSensorRegion()

                    aspectRatio = Rational(cropRect.width(), cropRect.height())
                }

                // Calculate the AF specific sensor regions from the MeteringPoint list.
                val afPoints = action.afPoints

                // A missing maximum-regions value is treated as 0. The AE and AWB counts below are
                // read the same way.
                val maxAfRegions = (self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0

                val afList = self.getMeteringRectangles(afPoints, maxAfRegions, aspectRatio, rect, 1) as List<MeteringRectangle>

                // Calculate the AE specific sensor regions from the MeteringPoint list.
                val aePoints = action.aePoints

                val maxAeRegions = (self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0

                val aeList = self.getMeteringRectangles(aePoints, maxAeRegions, aspectRatio, rect, 2) as List<MeteringRectangle>

                // Calculate the AWB specific sensor regions from the MeteringPoint list.
                val awbPoints = action.awbPoints

                val maxAwbRegions = (self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0

                val awbList = self.getMeteringRectangles(awbPoints, maxAwbRegions, aspectRatio, rect, 4) as List<MeteringRectangle>

                // This check comes before any earlier request is cancelled, so a rejected request
                // leaves the previous focus operation and its listeners untouched.
                if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                    callback.setException(IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))

                    return
                }

                // Removes previous CaptureResult listener
                self.cameraControl.removeCaptureListener(self.sessionListener)

                // Cancels previous actions if exists.
                val focusCompleter = self.focusCompleter

                // The earlier request's completer fails with CancelledException and is cleared, so
                // a superseded caller is not left waiting.
                if (focusCompleter != null) {
                    focusCompleter.setException(CancelledException("Cancelled by another startFocusAndMetering()"))
                    self.focusCompleter = null
                }

                // Removes previous CaptureResult listener
                self.cameraControl.removeCaptureListener(self.aeListener)

                val cancelCompleter = self.cancelCompleter

                if (cancelCompleter != null) {
                    cancelCompleter.setException(CancelledException("Cancelled by another startFocusAndMetering()"))
                    self.cancelCompleter = null
                }

                // Cancels the previously scheduled task.
                val autoCancelFuture = self.autoCancelFuture

                if (autoCancelFuture != null) {
                    autoCancelFuture.cancel(true)
                    self.autoCancelFuture = null
                }

                // The new completer is stored so that the next call can cancel it in the same way.
                self.focusCompleter = callback

                val afRectangles = afList.toTypedArray()
                val aeRectangles = aeList.toTypedArray()
                val awbRectangles = awbList.toTypedArray()

                val scheduler = self.scheduler
                val control = self.cameraControl

                control.removeCaptureListener(self.sessionListener)

                // Cancels the previously scheduled tasks.
                val previousAutoCancel = self.autoCancelFuture

                if (previousAutoCancel != null) {
                    previousAutoCancel.cancel(true)
                    self.autoCancelFuture = null
                }

                val timeoutFuture = self.timeoutFuture

                // The earlier timeout task is cancelled so it cannot fire against this new
                // request.
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(true)
                    self.timeoutFuture = null
                }

                // The rectangle arrays are stored on the controller before the session config is
                // updated below.
                self.afRects = afRectangles
                self.aeRects = aeRectangles
                self.awbRects = awbRectangles

                val sessionUpdateId: Long

                // With AF regions present, AF is marked in progress and triggered after the
                // session update. Without them, AF counts as complete at once and is not
                // triggered.
                if (afRectangles.size > 0) {
                    self.afInProgress = true
                    self.afComplete = false
                    self.focusSucceeded = false

                    // The id returned by updateSessionConfig is later given to the result listener
                    // built below.
                    sessionUpdateId = control.updateSessionConfig()

                    self.triggerAf(true)
                } else {
                    self.afInProgress = false
                    self.afComplete = true
                    self.focusSucceeded = false

                    sessionUpdateId = control.updateSessionConfig()
                }

                self.afState = 0

                val isAfModeSupported = control.getSupportedAfMode(1) == 1

                // Adds CaptureResult listener
                val listener = FocusResultListener(self, isAfModeSupported, sessionUpdateId)
                // The listener is kept in sessionListener so that the next call can remove it from
                // the camera control.
                self.sessionListener = listener
                control.addCaptureListener(listener)

                // Schedules the cancellation task after a specified duration.
                val sequence = self.focusSequence + 1L
                self.focusSequence = sequence

                val timeoutTask = FocusTimeoutTask(0, sequence, self)
                val unit = TimeUnit.MILLISECONDS
                // A timeout task is always scheduled 5000 ms after the request starts.
                self.timeoutFuture = scheduler.schedule(timeoutTask, 5000L, unit)

                // Schedules the auto-cancellation task.
                val autoCancelDuration = action.autoCancelDurationMs
                // Auto-cancel is scheduled only for a positive duration, so 0 or a negative value
                // disables it.
                if (autoCancelDuration > 0L) {
                    self.autoCancelFuture = scheduler.schedule(FocusTimeoutTask(1, sequence, self), autoCancelDuration, unit)
                }
            }

            // Applies a zoom ratio. When the camera is inactive, the ratio is reset to 1.0 and
            // published, and the completer fails with CancelledException.
            23 -> {
                val self = subject as ControlState
                val callback = arg as Completer
                val zoom = payload as ZoomSnapshot

                if (!self.active) {
                    // The reset and the snapshot happen under the same lock on the state object,
                    // so the published snapshot shows the 1.0 ratio.
                    val snapshot = synchronized(self.state as ZoomStateImpl) {
                        (self.state as ZoomStateImpl).setRatio(1.0F)

                        ZoomSnapshot.of(self.state as ZoomStateImpl)
                    }

                    self.publish(snapshot)
                    callback.setException(CancelledException("Camera is not active."))

                    return
                }

                (self.delegate as ZoomImpl).setZoomRatio(zoom.ratio, callback)

                (self.control as CameraControl).updateSessionConfig()
            }

            // Creates and starts a named trace, stores it under the next trace id and sends that
            // id to the sink. For example, with nextTraceId at 3 the trace is stored under 3, the
            // counter becomes 4, and the sink receives 3L.
            24 -> {
                val traceName = arg as String
                val result = subject as ResultSink

                val httpMetrics = PerfPlugin.httpMetrics

                try {
                    PerfConfig.getInstance()

                    val metric = Trace(
                        traceName,
                        PerfTransport.instance,
                        TaggedClock(5),
                        AppStateTracker.getInstance(),
                        GaugeManager.getInstance()
                    )

                    metric.start()

                    val traceId = PerfPlugin.nextTraceId

                    PerfPlugin.nextTraceId = traceId + 1

                    PerfPlugin.traces.put(traceId, metric)

                    val traceKey = traceId.toLong()

                    // The sink receives the id only after the trace is started and registered. Any
                    // Exception before that goes through PerfPlugin.reportError instead.
                    result.invoke(Outcome(traceKey))
                } catch (e: Exception) {
                    PerfPlugin.reportError(result, e)
                }
            }

            // Creates a request metric for the stored URL and method, records its start time,
            // stores it under the next HTTP metric id and sends that id to the sink.
            25 -> {
                val self = subject as HttpMetricRequest
                val result = arg as ResultSink

                try {
                    val httpMetrics = PerfPlugin.httpMetrics

                    val method = StringUtil.asString(self.method)

                    PerfConfig.getInstance()

                    val url = self.url

                    val requestMetric = RequestMetric(url, method, PerfTransport.instance, Timer())

                    val timer = requestMetric.timer

                    timer.c()

                    // The builder's start time is read from the timer after c() has been called on
                    // it.
                    requestMetric.builder.setStartTime(timer.a)

                    val metricId = PerfPlugin.nextHttpMetricId

                    // The id counter advances by one per metric. With nextHttpMetricId at 7, the
                    // metric is stored under 7, the counter becomes 8, and the sink receives 7L.
                    PerfPlugin.nextHttpMetricId = metricId + 1

                    PerfPlugin.httpMetrics.put(metricId, requestMetric)

                    val metricKey = metricId.toLong()

                    result.invoke(Outcome(metricKey))
                } catch (e: Exception) {
                    PerfPlugin.reportError(result, e)
                }
            }

            26 -> callTask()

            else -> {
                // Updates the period queue tracker: it replaces the queue with the built list and
                // sets the playing and reading periods when the list is not empty. It also fills
                // the current period if none is set and then refreshes the timeline.
                val self = subject as PlayerListenerHost
                val builder = arg as FrozenListBuilder
                val readingPeriod = payload as MediaPeriodId

                val collector: AnalyticsCollector = self.analyticsCollector
                val periods = builder.build()

                val tracker = collector.queueTracker
                val player = collector.player

                tracker.queue = FrozenList.copyOf(periods)
                // For an empty list, the playing and reading periods keep their previous values;
                // only the queue is replaced.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaPeriodId
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is computed only once, when it is still unset and a playing
                // period exists; a current period that is already set is kept.
                if (tracker.currentPeriod == null && tracker.playingPeriod != null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FrozenList,
                        tracker.playingPeriod as MediaPeriodId,
                        tracker.period as PeriodInfo
                    )
                }
                tracker.updateTimeline((player as ExoPlayerImpl).Q())
            }
        }
    }
}
