/*
 * Runs one of many unrelated jobs, chosen by the integer kind: Firestore plugin calls, camera
 * video encoder setup and codec stopping, audio and font callback wiring, performance metric
 * dispatch, WebView channel messages, and remote-config personalization logging. The three untyped
 * slots target, argument and extra carry each job's inputs, and run() casts them to the types that
 * kind expects. Building an instance with slot types that don't match its kind makes run() fail
 * with a ClassCastException. Most Firestore kinds block on a task and then report success or the
 * caught exception to the same result object. Apart from what the passed objects hold, no state is
 * shared between runs.
 */
package app.dispatch

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.i2
import androidx.fragment.app.m_2
import androidx.fragment.app.v1_2
import androidx.lifecycle.LiveData as j0_2
import androidx.recyclerview.widget.b0_2
import executors.FutureUtil as FutureAdapter
import app.analytics.AnalyticsLogger
import values.ComputedValue as AsyncResult
import android.hardware.camera2.CameraCaptureSession.CaptureCallback as RequestListener
import audio.AudioInput
import app.audio.AudioStreamWrapper
import app.audio.RecordingCallback
import app.audioapi.AudioRecordCompat
import app.batch.WriteBatchBuilder
import app.callbacks.MultiCallback
import app.camera.VideoSurfaceRequest
import channels.BasicMessageChannel as MessageChannel
import checks.Preconditions as StateChecks
import provider.ClientHolder as ClientProvider
import util.ListUtils as ArrayLists
import app.config.ConfigContainer
import app.core.CameraEntry
import app.core.ResultForwarder
import app.core.StateObserver
import camera.SessionState as SurfaceOwner
import camera.SessionState as SurfaceOwnerImpl
import app.core.VideoTimebase
import app.dispatch2.VideoEncoderSession as LegacyVideoEncoderSession
import app.dispatch2.MediaSpec
import app.dispatch2.SessionCompleter
import app.dispatch2.SessionStatus as SessionState
import app.dispatch2.SurfaceRequestHandler
import video.StreamUpdateCallback as SurfaceUpdateListener
import app.dispatch2.TaskDispatcher
import app.dispatch2.Recorder as VideoRecorder
import app.emoji.FontProviderLookup
import app.emojicompat.FontLoaderTask
import fonts.FontLoader as FontMetadataLoader
import app.emojicompat.LoaderCallback
import fonts.FontLoader as MetadataLoader
import app.emojiinit.InitCallback
import app.encoder.DataSpace
import app.encoder.EncodeError
import app.encoder.EncoderCallback
import app.encoder.EncoderCallbackPoster
import app.encoder.EncoderCallbackRunnable
import encoding.EncoderImpl
import app.encoder.EncoderState
import app.encoder.ObserverRegistry
import encoding.SurfaceInput as SurfaceEncoderInput
import encoding.EncoderSettings as VideoEncoderConfig
import app.encoder.VideoEncoderConfigBuilder
import app.encoderconfig.DefaultVideoConfigSupplier
import app.encoderconfig.MimeResolver
import app.encoderprofile.ProfileVideoConfigSupplier
import app.executors.SequentialExecutor
import app.firestoreconvert.Converters
import futures.FailedFuture
import futures.FutureHelpers as FutureUtils
import app.inject.ComponentProvider
import app.media.ItemEntry
import app.media.SelectionHandler
import app.media.SelectionState
import messaging.BinaryMessenger2 as MessengerHandle
import app.mutation.DeleteMutation
import app.mutation.PatchMutation
import app.mutation.Precondition
import app.perf.TraceTransport as MetricDispatcher
import app.perfproto.GaugeMetric
import app.perfproto.NetworkRequestMetric
import app.perfproto.PerfMetric
import app.perf.ProcessState
import app.perf.TraceMessage as TraceMetric
import quirks.DeviceQuirks
import app.remoteconfig.PersonalizationListener
import app.store.ClientTask
import app.store.QueryTarget
import core.ClientContext as StoreClient
import tasks.Tasks as TaskAwaiter
import app.util.CommonUtils
import app.bridge.ReplyCallback as ChannelReplyHandler
import app.bridge.ReplyHandler as ReplyCallback
import app.bridge.FlutterWebViewClient as WebViewClientProxy
import com.solretix.crypto.hp_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.a1_2
import com.google.firebase.firestore.j1_2
import com.google.firebase.firestore.local.f1_2
import com.google.firebase.firestore.local.v_2
import com.google.firebase.firestore.s_2
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import io.flutter.plugins.firebase.firestore.h0_2
import io.flutter.plugins.firebase.firestore.h_2
import io.flutter.plugins.firebase.firestore.o_2
import io.flutter.plugins.firebase.firestore.r_2
import io.flutter.plugins.firebase.firestore.t_2
import io.flutter.plugins.firebase.firestore.w_2
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The meaning of target, argument and extra depends entirely on kind. Kinds 0 to 28 each have
 * their own branch in run(), and any other value falls through to the personalization-logging
 * branch.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Stores the callback, message and cause in the three slots with kind 12, so run() later wraps
     * message and cause in an EncodeError and passes it to the callback.
     */
    constructor(callback: EncoderCallback, errorCode: Int, message: String, cause: Throwable?) :
        this(callback, message, cause, 12)

    /**
     * Reached from kind 24. The index manager is created once and cached on ffs.m, and the
     * matching action is applied while holding that manager's ClientProvider lock. success(null)
     * is reported on every path that does not throw, including when no manager is available or the
     * action matches none of the three cases.
     */
    private fun applyIndexConfiguration() {
        val firestorePlugin = target as t_2
        val actionString = argument as w_2
        val result = extra as r_2

        val ffs = h_2.a(firestorePlugin)
        val clientProvider = ffs.k
        // Initializes the client holder before the settings and the cached manager are read from
        // the same instance.
        clientProvider.ensureInitialized()

        // The manager is built only on the first call that passes the settings test. Later calls
        // reuse ffs.m and skip this block.
        if (ffs.m == null) {
            val settings = ffs.j_2
            val cacheSettings = settings.e
            // Tracing the test: a non-null cacheSettings qualifies only when it is an a1_2; a null
            // cacheSettings qualifies only when settings.c is true. Every other case leaves ffs.m
            // null.
            if ((if (cacheSettings != null) cacheSettings is a1_2 else settings.c) || cacheSettings is a1_2) {
                // The client provider is stored in the new object's b field, which each action
                // branch below reads back and locks on.
                ffs.m = hp_2(16, false).apply { b = clientProvider }
            }
        }
        val indexManager = ffs.m

        if (indexManager != null) {
            when (actionString) {
                w_2.ENABLE_INDEX_AUTO_CREATION -> {
                    val provider = indexManager.b as ClientProvider
                    // The lock on the provider serializes this call with other code that
                    // synchronizes on the same holder, and initialization is repeated inside it
                    // before the client is touched.
                    synchronized(provider) {
                        provider.ensureInitialized()
                        val indexAccess = provider.client as StoreClient
                        indexAccess.setIndexAutoCreationEnabled(true)
                    }
                }

                w_2.DISABLE_INDEX_AUTO_CREATION -> {
                    val provider = indexManager.b as ClientProvider
                    synchronized(provider) {
                        provider.ensureInitialized()
                        val indexAccess = provider.client as StoreClient
                        indexAccess.setIndexAutoCreationEnabled(false)
                    }
                }

                w_2.DELETE_ALL_INDEXES -> {
                    val provider = indexManager.b as ClientProvider
                    synchronized(provider) {
                        provider.ensureInitialized()
                        val indexAccess = provider.client as StoreClient
                        // The deletion is queued on the client's async queue and not awaited, so
                        // the success reply below can be sent before the task has run.
                        indexAccess.ensureActive()
                        indexAccess.asyncQueue.enqueue(ClientTask(indexAccess, 4))
                    }
                }

                else -> {}
            }
        } else {
            // A missing manager is only logged and is not reported as an error; the caller still
            // receives success(null).
            Log.d(
                "FlutterFirestorePlugin",
                "`PersistentCacheIndexManager` is not available.",
            )
        }

        result.success(null)
    }

    /**
     * Each branch casts the slots for its kind, does its work and returns. An exception thrown by
     * a branch propagates out of run() unless that branch catches it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val sessionClient = target as RequestMonitor
                val removedListener = argument as RequestListener
                val flutterResult = extra as AsyncResult

                // Logs the finished listener, then removes the extra object from the monitor's
                // listener list. List.remove matches by equals and does nothing if the item is
                // absent.
                Log.d(
                    "RequestMonitor",
                    "RequestListener " + removedListener + " done " + sessionClient,
                )
                (sessionClient.listeners as MutableList<Any?>).remove(flutterResult)
                return
            }

            1 -> {
                // Replaces the recorder's encoder session for a new surface request: decide
                // whether to ignore it, build the encoder config, configure a fresh session,
                // install it on the recorder, and react to the configure result on the recorder's
                // sequential executor.
                val handler = target as SurfaceRequestHandler
                val surfaceRequest = argument as VideoSurfaceRequest
                val timebase = extra as VideoTimebase
                // A request already serviced, or already taken by the current session, is ignored.
                var ignoreRequest = surfaceRequest.isServiced()
                if (!ignoreRequest) {
                    val currentSession: LegacyVideoEncoderSession = handler.recorder.encoderSession
                    // Session states with ordinals 0, 2 and 4 always accept the request. Ordinals
                    // 1 and 3 ignore it only when it is the same request object and the recorder
                    // needs no new session. Any other ordinal throws. Example: current session in
                    // ordinal 3, holding this exact request, with needsNewEncoderSession false,
                    // gets logged and dropped.
                    when ((currentSession.state as SessionState).ordinal) {
                        0, 2, 4 -> {}

                        1, 3 -> {
                            if ((currentSession.surfaceRequest as VideoSurfaceRequest?) === surfaceRequest &&
                                !handler.recorder.needsNewEncoderSession()
                            ) {
                                ignoreRequest = true
                            }
                        }

                        else -> {
                            throw IllegalStateException(
                                "State " + (currentSession.state as SessionState) + " is not handled",
                            )
                        }
                    }
                }
                if (ignoreRequest) {
                    com.bumptech.glide.d_2.z(
                        "Recorder",
                        "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " +
                            surfaceRequest.isServiced() + " VideoEncoderSession: " + handler.recorder.encoderSession +
                            " has been configured with a persistent in-progress recording.",
                    )
                    return
                }
                val recorder = handler.recorder
                // The new session is built from the recorder's encoder factory and both executors.
                // Its state is checked below before configure proceeds.
                val encoderSession = LegacyVideoEncoderSession(
                    recorder.encoderFactory,
                    recorder.sequentialExecutor,
                    recorder.executor,
                )

                val mediaSpec = VideoRecorder.currentValue(handler.recorder.mediaSpec) as MediaSpec
                val dynamicRange = surfaceRequest.dynamicRange
                // Picks the mime type and optional codec profile from the media spec, the
                // recorder's capabilities source and the request's dynamic range.
                val mimeInfo = MimeResolver.resolve(
                    mediaSpec,
                    handler.recorder.capabilitiesSource,
                    dynamicRange,
                )
                val videoSpec = mediaSpec.videoSpec
                val resolution = surfaceRequest.resolution
                val frameRateRange = surfaceRequest.expectedFrameRate
                val profile = mimeInfo.profile
                // With a profile, the profile-based supplier is used; without one, the default
                // supplier gets the same inputs minus the profile.
                val configSupplier =
                    if (profile != null) {
                        ProfileVideoConfigSupplier(
                            mimeInfo.mimeType, timebase, videoSpec,
                            resolution, profile, dynamicRange, frameRateRange,
                        )
                    } else {
                        DefaultVideoConfigSupplier(
                            mimeInfo.mimeType, timebase, videoSpec,
                            resolution, dynamicRange, frameRateRange,
                        )
                    }

                // Configure the video encoder
                var videoEncoderConfig = configSupplier.get() as VideoEncoderConfig

                // The data space is replaced only when all three hold: the config reports DEFAULT,
                // the recorder's override flag is on, and the device quirk list contains
                // MediaCodecDefaultDataSpaceQuirk.
                val overrideEnabled = handler.recorder.dataSpaceOverrideEnabled
                if (videoEncoderConfig.dataSpace === DataSpace.DEFAULT) {
                    val quirk = DeviceQuirks.quirks.get(MediaCodecDefaultDataSpaceQuirk::class.java)
                    if (overrideEnabled && quirk != null) {
                        // Rebuild the config with the replacement data space.
                        val newDataSpace = DataSpace.FALLBACK
                        // Copies the current config's fields into a builder one by one. The last
                        // assignment then sets the data space to FALLBACK, so the rebuilt config
                        // differs from the original only there.
                        val builder = VideoEncoderConfigBuilder()
                        builder.mimeType = videoEncoderConfig.mimeType
                        builder.profile = videoEncoderConfig.profile
                        builder.inputTimebase = videoEncoderConfig.inputTimebase
                        builder.resolution = videoEncoderConfig.resolution
                        builder.colorFormat = videoEncoderConfig.colorFormat
                        builder.dataSpace = videoEncoderConfig.dataSpace
                        builder.frameRate = videoEncoderConfig.frameRate
                        builder.captureFrameRate = videoEncoderConfig.captureFrameRate
                        builder.iFrameInterval = videoEncoderConfig.iFrameInterval
                        builder.bitrate = videoEncoderConfig.bitrate
                        builder.dataSpace = newDataSpace

                        videoEncoderConfig = builder.build()
                    }
                }

                // Directly assign the video config to the recorder.
                handler.recorder.videoEncoderConfig = videoEncoderConfig

                // Configure the encoder
                val configureFuture: AsyncResult
                // A session whose state ordinal is not 0 does not throw here. It yields an
                // already-failed future instead, so the error reaches the DispatchCallback
                // attached below.
                if ((encoderSession.state as SessionState).ordinal != 0) {
                    val error = IllegalStateException(
                        "configure() shouldn't be called in " + (encoderSession.state as SessionState),
                    )
                    configureFuture = FailedFuture(error, 1)
                } else {
                    // Marks the session INITIALIZING and binds it to this request before its
                    // ready, release and init futures are created.
                    encoderSession.state = SessionState.INITIALIZING
                    encoderSession.surfaceRequest = surfaceRequest
                    com.bumptech.glide.d_2.g(
                        "VideoEncoderSession",
                        "Create VideoEncoderSession: $encoderSession",
                    )

                    encoderSession.readyFuture =
                        FutureAdapter.getFuture(SessionCompleter(encoderSession, 0))
                    encoderSession.releaseFuture =
                        FutureAdapter.getFuture(SessionCompleter(encoderSession, 1))

                    // The init work runs through a TaskDispatcher of kind 0 that carries the
                    // request and the final config. Its outcome is also observed by MultiCallback
                    // kind 3 on the session's own sequential executor, and configureFuture wraps
                    // that same future.
                    val initFuture =
                        FutureAdapter.getFuture(
                            TaskDispatcher(
                                encoderSession,
                                surfaceRequest,
                                videoEncoderConfig,
                                0,
                            ),
                        )

                    FutureUtils.addCallback(
                        initFuture,
                        MultiCallback(encoderSession, 3),
                        encoderSession.sequentialExecutor as Executor,
                    )
                    configureFuture = FutureUtils.wrap(initFuture)
                }
                // And set that the session is initialized
                val currentRecorder = handler.recorder
                // The recorder takes the new session before configure has finished, and even when
                // configureFuture has already failed.
                currentRecorder.encoderSession = encoderSession

                // DispatchCallback kind 3 receives the configure outcome together with the handler
                // and the new session, on the recorder's sequential executor.
                FutureUtils.addCallback(
                    configureFuture,
                    DispatchCallback(
                        3,
                        handler,
                        encoderSession,
                    ),
                    currentRecorder.sequentialExecutor,
                )
                return
            }

            2 -> {
                val cancelled = target as AtomicBoolean
                val owner: SurfaceOwner = argument as SurfaceOwnerImpl
                val listener = extra as SurfaceUpdateListener

                // checkState throws when the call is not on the main thread, leaving the flag and
                // both listener lists unchanged.
                StateChecks.checkState(
                    "Surface update cancellation should only occur on main thread.",
                    CommonUtils.isMainThread(),
                )
                // The flag is set before the listener is removed from the capture-callback list
                // and from the update-listener set.
                cancelled.set(true)
                (owner.builder.captureCallbacks as ArrayList<Any?>).remove(listener)
                owner.updateListeners.remove(listener)
                return
            }

            3 -> {
                val viewGroup = target as ViewGroup
                val view = argument as View?
                val effect = extra as androidx.fragment.app.d_2
                // Ends the group's pending transition for the view (which may be null) before the
                // effect object is handed on.
                viewGroup.endViewTransition(view)
                effect.c.a.c(effect)
                return
            }

            4 -> {
                val inState = this.target as i2
                val outState = this.argument as i2
                val fragment = this.extra as m_2
                v1_2.a(inState.c, outState.c, fragment.o, fragment.n)
                return
            }

            5 -> {
                val loaderTask = target as FontLoaderTask
                val initCallback = argument as InitCallback
                val executor = extra as ThreadPoolExecutor

                // Any failure in this block, including a device with no font provider, calls
                // onFailed and shuts the executor down. On success the executor is left running
                // for the loader.
                try {
                    val provider: b0_2 = FontProviderLookup.find(loaderTask.context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )

                    // The executor is written under the loader's own lock before load is called,
                    // so the load started below sees it set.
                    val typefaceLoader = provider.b as MetadataLoader as FontMetadataLoader
                    synchronized(typefaceLoader.lock) {
                        typefaceLoader.executor = executor
                    }

                    (provider.b as MetadataLoader).load(
                        LoaderCallback(initCallback, executor),
                    )
                } catch (t: Throwable) {
                    initCallback.onFailed(t)
                    executor.shutdown()
                }
                return
            }

            6 -> {
                val localStore = this.target as com.google.firebase.firestore.local.p_2
                val allocation = this.argument as v_2
                val queryTarget = this.extra as QueryTarget

                // Allocates a target id by taking nextId and advancing the counter by 2. Example:
                // nextId 6 gives this target id 6 and leaves nextId at 8.
                val metadataManager = localStore.m
                val targetId = metadataManager.nextId
                metadataManager.nextId = targetId + 2
                allocation.a = targetId

                // The target data pairs the query with the new id, the delegate's current sequence
                // number and the LISTEN purpose. It is stored in the allocation and then passed on
                // through localStore.i.
                val targetData = f1_2(
                    queryTarget,
                    targetId,
                    localStore.a.delegate().currentSequenceNumber(),
                    com.google.firebase.firestore.local.QueryPurpose.LISTEN,
                )
                allocation.b = targetData

                localStore.i.b(targetData)
                return
            }

            7 -> {
                val audioInput = this.target as AudioInput
                val executor = this.argument as Executor
                val callback = this.extra as DispatchCallback

                // The callback and executor are recorded only while the input is in state ordinal
                // 0. Ordinals 1 and 2 throw an AssertionError; any other ordinal leaves everything
                // unchanged without an error.
                val ordinal = audioInput.state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw AssertionError(
                            "The audio recording callback must be registered before the audio source is started.",
                        )
                    }
                } else {
                    audioInput.callbackExecutor = executor
                    audioInput.callback = callback
                }

                return
            }

            8 -> {
                val wrapper = this.target as AudioStreamWrapper
                val callback = this.argument as MultiCallback
                val executor = this.extra as SequentialExecutor

                val byteBufferAudioStream = wrapper.stream
                // The stream must not be started yet and must not be released; both checks throw
                // before any field is written.
                StateChecks.checkState(
                    "AudioStream can not be started when setCallback.",
                    !byteBufferAudioStream.started.get(),
                )
                byteBufferAudioStream.checkNotReleased()
                byteBufferAudioStream.callback = callback
                byteBufferAudioStream.callbackExecutor = executor
                // From API 29, a recording callback is also attached to the AudioRecord. Below API
                // 29, only the callback and its executor are stored.
                if (Build.VERSION.SDK_INT >= 29) {
                    val previousCallback = byteBufferAudioStream.recordingCallback
                    // Any earlier registration is removed first, and the same RecordingCallback
                    // object is then reused rather than replaced. Repeated calls therefore leave
                    // one registration, bound to the newest executor.
                    if (previousCallback != null) {
                        AudioRecordCompat.unregisterCallback(
                            byteBufferAudioStream.audioRecord,
                            previousCallback,
                        )
                    }
                    if (byteBufferAudioStream.recordingCallback == null) {
                        byteBufferAudioStream.recordingCallback =
                            RecordingCallback(
                                byteBufferAudioStream,
                            )
                    }
                    AudioRecordCompat.registerCallback(
                        byteBufferAudioStream.audioRecord,
                        executor,
                        byteBufferAudioStream.recordingCallback,
                    )
                }
                return
            }

            9 -> {
                // Hands the slots on as SessionManager, Context and PerfSession; each cast allows
                // null.
                SessionManager.b(
                    target as SessionManager?,
                    argument as Context?,
                    extra as PerfSession?,
                )
                return
            }

            10 -> {
                // Forwards a client-certificate request to Dart as a positional list of proxy, web
                // view and request, over a channel built per call with the registrar's messenger
                // and codec. The reply goes through ChannelReplyHandler kind 25.
                val args = arrayOfNulls<Any>(3)
                val clientProxy = target as WebViewClientProxy
                val webView = argument as WebView
                val request = extra as ClientCertRequest
                val api = clientProxy.api
                args[0] = clientProxy
                args[1] = webView
                args[2] = request
                val reply = ReplyCallback(2)
                val registrar = api.registrar
                val messenger = registrar.b as MessengerHandle
                val codec = registrar.n()
                MessageChannel(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                    codec,
                    null,
                ).send(ArrayLists.asList(args), ChannelReplyHandler(reply, 25))
                return
            }

            11 -> {
                // Same shape as kind 10, but for a resource-loading request on the requestLoading
                // channel, with the reply routed through ChannelReplyHandler kind 26.
                val args = arrayOfNulls<Any>(3)
                val clientProxy = target as WebViewClientProxy
                val webView = argument as WebView
                val request = extra as WebResourceRequest
                val api = clientProxy.api
                args[0] = clientProxy
                args[1] = webView
                args[2] = request
                val reply = ReplyCallback(2)
                val registrar = api.registrar
                val messenger = registrar.b as MessengerHandle
                val codec = registrar.n()
                MessageChannel(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                    codec,
                    null,
                ).send(ArrayLists.asList(args), ChannelReplyHandler(reply, 26))
                return
            }

            12 -> {
                val callback = this.target as EncoderCallback
                val message = this.argument as String
                val cause = this.extra as Throwable?
                callback.onEncodeError(EncodeError(message, cause))
                return
            }

            13 -> {
                // Stops or flushes the codec, runs the stop callback, then moves the encoder to
                // its next state according to what was pending. While the encoder is in ERROR, the
                // codec is not touched, but onStopped and the state handling still run.
                val encoder = target as EncoderImpl
                val returnedBuffers = argument as ArrayList<*>
                val onStopped = extra as Runnable
                if (encoder.state != EncoderState.ERROR) {
                    if (returnedBuffers.isNotEmpty()) {
                        com.bumptech.glide.d_2.g(
                            encoder.tag,
                            "encoded data and input buffers are returned",
                        )
                    }

                    // Surface input without the crash quirk keeps the codec configured
                    // (flushed or stopped) instead of resetting it.
                    if (encoder.input is SurfaceEncoderInput &&
                        !encoder.forceStop &&
                        DeviceQuirks
                            .quirks
                            .get(
                                StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java,
                            ) == null
                    ) {
                        if (encoder.isStarted) {
                            com.bumptech.glide.d_2.g(encoder.tag, "mMediaCodec.stop()")
                            encoder.mediaCodec.stop()
                        } else {
                            com.bumptech.glide.d_2.g(encoder.tag, "mMediaCodec.flush()")
                            encoder.mediaCodec.flush()
                        }
                        encoder.skipReset = true
                    } else {
                        com.bumptech.glide.d_2.g(encoder.tag, "mMediaCodec.stop()")
                        encoder.mediaCodec.stop()
                    }
                }
                onStopped.run()
                // The state is read after onStopped has run, so a state change made by that
                // runnable decides which path follows.
                val previousState = encoder.state
                if (previousState == EncoderState.PENDING_RELEASE) {
                    encoder.release()
                } else {
                    // Unless PENDING_RELEASE, the encoder returns to CONFIGURED and restarts if a
                    // start was pending. Example: PENDING_START_PAUSED with unstarted surface
                    // input gives a flush, no reset, CONFIGURED, start() and then pause().
                    if (!encoder.skipReset) {
                        encoder.reset()
                    }
                    encoder.setState(EncoderState.CONFIGURED)
                    if (previousState == EncoderState.PENDING_START ||
                        previousState == EncoderState.PENDING_START_PAUSED
                    ) {
                        encoder.start()
                        if (previousState == EncoderState.PENDING_START_PAUSED) {
                            encoder.pause()
                        }
                    }
                }
                return
            }

            14 -> {
                val registry = this.target as ObserverRegistry
                val observer = this.argument as StateObserver
                val executor = this.extra as Executor

                // put replaces the executor of an observer that is already registered. The
                // observer and the registry's current value are then handed, in one runnable, to
                // that same executor.
                registry.observers.put(observer, executor)
                executor.execute(
                    com.paypal.pyplcheckout.data.api.callbacks
                        .b_2(22, observer, registry.currentValue),
                )
                return
            }

            15 -> {
                val poster = target as EncoderCallbackPoster
                val executor = argument as Executor
                val callback = extra as EncoderCallback

                val encoder = poster.encoder
                // Nothing is posted while the encoder is in ERROR. If the executor rejects the
                // task, the rejection is only logged.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        executor.execute(
                            EncoderCallbackRunnable(callback, 1),
                        )
                    } catch (e: RejectedExecutionException) {
                        com.bumptech.glide.d_2.k(
                            encoder.tag,
                            "Unable to post to the supplied executor.",
                            e,
                        )
                    }
                }
                return
            }

            16 -> {
                val dispatcher = this.target as MetricDispatcher
                val metric = this.argument as TraceMetric
                val processState = this.extra as ProcessState
                // copyOnWrite gives the protobuf-lite builder its own instance before the trace
                // metric is set on it. The builder is then dispatched with the process state.
                val evt = PerfMetric.newBuilder()
                evt.copyOnWrite()
                PerfMetric.setTraceMetric(evt.instance as PerfMetric, metric)
                dispatcher.dispatch(evt, processState)
                return
            }

            17 -> {
                val dispatcher = this.target as MetricDispatcher
                val metric = this.argument as NetworkRequestMetric
                val processState = this.extra as ProcessState
                // Same as kind 16, but the metric set on the builder is a network request metric.
                val evt = PerfMetric.newBuilder()
                evt.copyOnWrite()
                PerfMetric.setNetworkRequestMetric(evt.instance as PerfMetric, metric)
                dispatcher.dispatch(evt, processState)
                return
            }

            18 -> {
                val dispatcher = this.target as MetricDispatcher
                val metric = this.argument as GaugeMetric
                val processState = this.extra as ProcessState
                // Same as kind 16, but the metric set on the builder is a gauge metric.
                val evt = PerfMetric.newBuilder()
                evt.copyOnWrite()
                PerfMetric.setGaugeMetric(evt.instance as PerfMetric, metric)
                dispatcher.dispatch(evt, processState)
                return
            }

            19 -> {
                val pigeonApp = target as t_2
                val name = argument as String
                val result = extra as r_2
                // TaskAwaiter.await blocks the running thread until the task ends. Any Exception
                // thrown while getting or awaiting it is sent to Dart instead of success.
                try {
                    TaskAwaiter.await(h_2.a(pigeonApp).i(name))
                    result.success(null) // Send result back to Dart
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }
                return
            }

            20 -> {
                val pigeonApp = target as t_2
                val request = argument as o_2
                val result = extra as r_2
                try {
                    // The awaited value is cast to Void? and sent as the success result.
                    val future = h_2.a(pigeonApp).d(request.a).b()
                    result.success(TaskAwaiter.await(future) as Void?)
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }
                return
            }

            21 -> {
                val pigeonApp = target as t_2
                val request = argument as o_2
                val result = extra as r_2
                try {
                    // A null request.b makes the !! throw a NullPointerException, which the catch
                    // below reports through sendError.
                    val docRef = h_2.a(pigeonApp).d(request.a)
                    // Data
                    @Suppress("UNCHECKED_CAST")
                    val dart = request.b!! as Map<String, Any>
                    // Options for how to handle merge actions etc
                    val merge = request.c.a
                    // Chooses the write option: a merge flag of true uses j1_2.d; otherwise a
                    // non-null field list is converted with toFieldPaths and passed to j1_2.a;
                    // otherwise j1_2.c is used. A null merge flag counts as false.
                    val ref =
                        if (merge != null && merge) {
                            docRef.e(dart, j1_2.d)
                        } else {
                            val fields = request.c.b
                            if (fields != null) {
                                docRef.e(
                                    dart,
                                    j1_2.a(
                                        Converters.toFieldPaths(
                                            fields,
                                        ),
                                    ),
                                )
                            } else {
                                docRef.e(dart, j1_2.c)
                            }
                        }

                    result.success(TaskAwaiter.await(ref) as Void?) // Send result back to Dart
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }
                return
            }

            22 -> {
                // Unlike kinds 19 to 21, this kind takes the request in target and the app in
                // argument.
                val request = target as o_2
                val pigeonApp = argument as t_2
                val result = extra as r_2

                val cachedInstances = h_2.h
                try {
                    // Both the read source (from request.d) and the server-timestamp handling of
                    // the returned snapshot (from request.e) come from the request.
                    val source = Converters.toSource(request.d)

                    val firestore: FirebaseFirestore = h_2.a(pigeonApp)
                    val getTask = firestore.d(request.a).c(source)

                    val snapshot = TaskAwaiter.await(getTask)
                    val timestampBehavior = Converters.toServerTimestampBehavior(request.e)
                    val snapshotData =
                        Converters.toSnapshotData(
                            snapshot as s_2,
                            timestampBehavior,
                        )

                    result.success(snapshotData)
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }
                return
            }

            23 -> {
                val pigeonApp = target as t_2
                @Suppress("UNCHECKED_CAST")
                val writes = argument as List<io.flutter.plugins.firebase.firestore.f0_2>
                val result = extra as r_2

                try {
                    // Builds one write batch from the Dart list and commits it once at the end. An
                    // exception while building any entry skips commit, so none of the entries are
                    // written.
                    val firestore: FirebaseFirestore = h_2.a(pigeonApp)
                    firestore.k.ensureInitialized()

                    // The builder starts with an empty mutation list, marked not committed and
                    // bound to this Firestore instance.
                    val builder = WriteBatchBuilder()
                    builder.mutations = ArrayList<Any?>()
                    builder.committed = false
                    builder.firestore = firestore
                    @Suppress("UNCHECKED_CAST")
                    val mutations = builder.mutations as ArrayList<Any?>

                    val writeBatch = builder.firestore as FirebaseFirestore

                    // Entries are handled in list order. A null command type or path makes the !!
                    // throw, which is reported through sendError.
                    for (dartDocumentInfo in writes) {
                        val commandType = dartDocumentInfo.a!!
                        val pathString = dartDocumentInfo.b!!
                        @Suppress("UNCHECKED_CAST")
                        val data = dartDocumentInfo.c as Map<String, Any>?

                        val docRef = firestore.d(pathString)
                        val path = docRef.a

                        when (commandType) {
                            // A delete is added with Precondition.NONE, so it carries no
                            // precondition on the document.
                            h0_2.DELETE_TYPE -> {
                                writeBatch.k(docRef)
                                builder.verifyNotCommitted()
                                mutations.add(
                                    DeleteMutation(
                                        path,
                                        Precondition.NONE,
                                    ),
                                )
                            }

                            // The update map is parsed into data, a field mask and field
                            // transforms. Precondition.exists(true) makes the patch require that
                            // the document already exists.
                            h0_2.UPDATE -> {
                                val map: Map<String, Any> = data!!
                                val parsedData =
                                    writeBatch.h.w(
                                        map,
                                    )

                                writeBatch.k(docRef)

                                builder.verifyNotCommitted()

                                val precondition = Precondition.exists(true)
                                mutations.add(
                                    PatchMutation(
                                        path,
                                        parsedData.data,
                                        parsedData.fieldMask,
                                        precondition,
                                        parsedData.fieldTransforms,
                                    ),
                                )
                            }

                            // The set options follow the same merge, field-list and plain rules as
                            // kind 21, and each option is applied through builder.set.
                            h0_2.SET -> {
                                val options =
                                    dartDocumentInfo
                                        .d!!

                                val merge = options.a
                                if (merge != null && merge) {
                                    builder.set(
                                        docRef,
                                        data!!,
                                        j1_2.d,
                                    )
                                } else {
                                    val fields = options.b
                                    if (fields != null) {
                                        val casted =
                                            Converters.toFieldPaths(
                                                fields,
                                            )
                                        builder.set(
                                            docRef,
                                            data!!,
                                            j1_2.a(
                                                casted,
                                            ),
                                        )
                                    } else {
                                        builder.set(
                                            docRef,
                                            data!!,
                                            j1_2.c,
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    // The commit is awaited on this thread; its failure goes to sendError, and
                    // success(null) is sent only after it completes.
                    val writeFuture = builder.commit()
                    TaskAwaiter.await(writeFuture)
                    result.success(null)
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }
                return
            }

            24 -> {
                applyIndexConfiguration()
                return
            }

            25 -> {
                val pigeonApp = target as t_2
                val request = argument as o_2
                val result = extra as r_2
                try {
                    val docRef = h_2.a(pigeonApp).d(request.a)

                    // Update keys may be strings, which are converted through v_2.b, or v_2
                    // values, which are kept as they are. Any other key type throws
                    // IllegalArgumentException, which is reported through sendError.
                    val data = request.b!! as Map<*, *>

                    val parsedMap = HashMap<Any?, Any?>()
                    for (key in data.keys) {
                        if (key is String) {
                            val fieldPath =
                                com.google.firebase.firestore.v_2
                                    .b(
                                        key,
                                    )
                            parsedMap[fieldPath] = data[key]
                        } else if (key is com.google.firebase.firestore.v_2) {
                            parsedMap[key] = data[key]
                        } else {
                            throw IllegalArgumentException(
                                "Invalid key type in update data. Supported types are String and FieldPath.",
                            )
                        }
                    }

                    // The first key and its value are passed separately, and the remaining pairs
                    // are flattened in alternating key, value order. Example: {x: 1, y: 2} may
                    // become first (x, 1) with the rest [y, 2]; the HashMap decides which pair
                    // comes first. An empty map throws NoSuchElementException here, which is
                    // caught below.
                    val firstKey = parsedMap.keys.iterator().next() as com.google.firebase.firestore.v_2
                    val firstValue = parsedMap[firstKey]

                    val moreFieldsAndValues: MutableList<Any?> = ArrayList()
                    for (key in parsedMap.keys) {
                        if (key == firstKey) {
                            continue
                        }
                        moreFieldsAndValues.add(key)
                        moreFieldsAndValues.add(parsedMap[key])
                    }

                    val updateFuture =
                        docRef.f(
                            firstKey,
                            firstValue,
                            *moreFieldsAndValues.toTypedArray<Any?>(),
                        )

                    result.success(TaskAwaiter.await(updateFuture) as Void?)
                } catch (e: Exception) {
                    CommonUtils.sendError(result, e) // Send exception back to Dart
                }

                return
            }

            26 -> {
                val error = target as Throwable?
                val forwarder = argument as ResultForwarder
                val values = extra as List<*>?
                if (error != null) {
                    forwarder.callback.onError(error)
                } else {
                    forwarder.callback.onResult(values)
                }
                return
            }

            27 -> {
                val entries = target as ArrayList<*>
                val observer = argument as androidx.lifecycle.Observer<Any?>
                val cameraId = extra as String
                try {
                    // Finds the first entry with a matching camera id and removes the observer
                    // from its state data. An unknown id, or state data that is null, leaves
                    // everything unchanged, and an IllegalArgumentException raised during the work
                    // is swallowed.
                    var found: CameraEntry? = null
                    for (item in entries) {
                        val entry = item as CameraEntry
                        if (entry.cameraId() == cameraId) {
                            found = entry
                            break
                        }
                    }
                    if (found != null) {
                        val stateData: j0_2<*>? = found.stateData()
                        stateData?.removeObserver(observer)
                    }
                } catch (e: IllegalArgumentException) {
                }
                return
            }

            28 -> {
                val handler = target as SelectionHandler
                val key = argument as String
                val entry = extra as ItemEntry

                // The selected key is recorded first. A non-null payload is cached at the entry's
                // position and marks the registry dirty. refresh() runs whether or not a payload
                // was cached.
                val selectionState = handler.holder.state as SelectionState
                val registry = selectionState.registry
                selectionState.selectedKey = key
                val payload = entry.payload()
                if (payload != null) {
                    val store = registry.store
                    val position = entry.position()
                    store.cache.entries.put(position, payload)
                    registry.dirty = true
                }
                registry.refresh()
                return
            }

            else -> {
                // Logs a personalization assignment at most once per config key and choice. It
                // returns silently when there is no analytics logger, when the metadata or configs
                // are empty, when the key has no entry, or when the choiceId is missing, since
                // optString then reads back as empty.
                val listener = this.target as PersonalizationListener
                val configKey = this.argument as String
                val container = this.extra as ConfigContainer

                val personalization = listener.personalization
                val abt = (personalization.analyticsProvider as ComponentProvider).get() as AnalyticsLogger?
                if (abt == null) {
                    return
                }
                val data = container.personalizationMetadata
                if (data.length() < 1) {
                    return
                }
                val configs = container.configs
                if (configs.length() < 1) {
                    return
                }
                val experimentVariant = data.optJSONObject(configKey)
                if (experimentVariant == null) {
                    return
                }
                val choiceId = experimentVariant.optString("choiceId")
                if (choiceId.isEmpty()) {
                    return
                }

                @Suppress("UNCHECKED_CAST")
                val loggedChoiceIds = personalization.loggedChoiceIds as MutableMap<Any?, Any?>
                // Each choice is logged once per key.
                synchronized(loggedChoiceIds) {
                    // The check and the update happen under one lock, so concurrent runs for the
                    // same key and choice log once. Example: key k with choice c1 logs; c1 again
                    // for k returns here; a later c2 logs and replaces c1.
                    if (choiceId == loggedChoiceIds[configKey]) {
                        return
                    }
                    loggedChoiceIds[configKey] = choiceId
                }

                val experimentData = Bundle()

                // The assignment event carries the config key, the config's value for it, the
                // personalization id and the group. The arm index is -1 when armIndex is absent.
                experimentData.putString("arm_key", configKey)
                experimentData.putString("arm_value", configs.optString(configKey))

                experimentData.putString(
                    "personalization_id",
                    experimentVariant.optString("personalizationId"),
                )
                experimentData.putInt("arm_index", experimentVariant.optInt("armIndex", -1))
                experimentData.putString("group", experimentVariant.optString("group"))

                abt.logEvent("fp", "personalization_assignment", experimentData)

                // A second event is logged after the assignment event, carrying only the choiceId
                // under _fpid.
                val fpiData = Bundle()
                fpiData.putString("_fpid", choiceId)

                abt.logEvent("fp", "_fpc", fpiData)
                return
            }
        }
    }
}
