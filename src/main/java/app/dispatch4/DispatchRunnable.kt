/*
 * Wraps one deferred action in a Runnable. The integer kind picks which branch of run executes,
 * and target and argument carry that branch's two inputs, cast to the types the branch expects.
 * The branches cover camera and GL surface wiring, connectivity classification, image re-encoding,
 * Flutter event delivery, media player state updates, token caching and header logging. The
 * branches share nothing beyond the objects passed in, so each instance does one job when run. If
 * kind does not match the runtime types of target or argument, the cast inside run throws.
 */
package app.dispatch4

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioManager
import android.media.ImageWriter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.appcompat.app.c0_2
import androidx.core.util.Consumer
import androidx.media3.common.b_2
import app.analytics.ListenerInvocation as EventForwarder
import app.analytics.EventSetter
import app.analytics.FunctionApply
import app.analytics.StreamHandler
import app.audio.AudioHolder
import app.camera.CameraEntry
import app.camera.CameraError
import app.camera.CameraPresenceSource
import app.camera.ImageWriterHolder
import cameracore.ProviderEvent
import camera.SurfaceRequest
import app.camera2.CameraController
import app.camera2.CaptureCallbackFilter
import app.camera2.ConfigUpdate
import app.camera2.SessionController
import app.cameramanager.CameraListException
import app.cameramanager.CameraManagerWrapper
import eventchannel.EventSink
import app.codec.EncoderRegistry
import app.encode.ImageEncoder
import futures.CameraListCallback
import app.config.ConfigSource
import app.db.DatabaseInfo
import app.debug.DebugFlags
import app.dispatch.CaptureResultHolder
import app.dispatch.MultiCallback
import app.dispatch2.SwitchConsumer
import exif.ExifReader
import app.gl.QueuedTask
import texture.TextureSession
import gl.GlUtils
import app.imagecodec.ImageCodecRequest
import logging.Logger2
import app.media.AudioSetup
import app.media.ConnectivityWatcher
import app.media.DispatchTask
import app.media.HandlerHolder
import app.media.TelephonyStateCallback
import headers.HeaderKey
import headers.HeaderSet
import app.player.PlayerListener
import app.player.PlayerLock
import app.queue.ImageWriterState
import app.request.RequestWrapper
import tasks.ResultCallback
import app.sanitize.StringSanitizer
import app.session.SessionErrorHandler
import app.session.SessionErrorType
import camera.SessionObject
import camera.UseCaseState
import source.MediaPeriodId
import app.store.SessionStore
import app.store.TokenStore
import app.brinolin.HeaderFilter
import app.brinolin.ManagedStream
import app.tasks.MediaPlayerSession
import app.texture.TextureCallback
import app.video.MediaSource
import app.videoview.StreamHost
import app.viewtags.ViewTagHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The fields are read-only and exposed through JvmField. The caller must pick a kind whose branch
 * casts match target and argument. Any kind outside 0 to 28, negative values included, falls to
 * the header-logging branch at the end of run.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Builds a kind 24 task with session as target and input as argument. When run, it sets the
     * player's current input and sends analytics event 1017.
     */
    constructor(session: MediaPlayerSession, input: b_2, listener: PlayerListener) : this(24, session, input)

    /**
     * Only a few branches catch errors: kinds 8, 11, 12 and 20 and the block under kind 21.
     * Elsewhere a failed cast or call propagates to whatever executes this Runnable.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val captureSession = target as CaptureSession
                val sessionListener = argument as SessionListener
                // Whether duplicate listeners are kept depends on the type of the sessionListeners
                // collection.
                captureSession.sessionListeners.add(sessionListener)
            }
            1 -> {
                val captureSession = target as CaptureSession
                val instance = argument as CameraSurface
                // The CameraSurface supplies a Surface and delivers its later events on the
                // session executor to a SwitchConsumer of kind 3, bound to this session and
                // instance.
                val surface: Surface = instance.getSurface(
                    captureSession.executor,
                    SwitchConsumer(3, captureSession, instance))
                // The renderer registers the surface first, and the surface is then recorded in
                // outputSurfaces under the CameraSurface instance as key.
                captureSession.renderer.registerOutputSurface(surface)
                captureSession.outputSurfaces[instance] = surface
            }
            2 -> {
                val captureSession = target as CaptureSession
                val input = argument as SurfaceRequest

                captureSession.inputSurfaceCount++

                val config = captureSession.renderer

                // Both checks run before any SurfaceTexture is created, because the new texture
                // wraps the renderer's external texture id.
                GlUtils.checkInitialized(config.initialized, true)

                GlUtils.checkGlThread(config.glThread)

                val texture: SurfaceTexture = SurfaceTexture(config.externalTextureId)

                val size = input.resolution

                // Sizes the texture's buffers to the requested resolution. For example, a 1280x720
                // request gives 1280x720 buffers.
                texture.setDefaultBufferSize(size.width, size.height)

                val surface: Surface = Surface(texture)

                val executor = captureSession.executor

                // The cancellation listener is attached before the surface is supplied, and it
                // runs on the same session executor as the frame callback.
                input.addCancellationListener(executor, InputCancelListener(captureSession, input))

                // FrameCallback gets the session, the request, the texture and the surface
                // together.
                input.supplySurface(surface, executor,
                    FrameCallback(captureSession, input, texture, surface)
                )

                // Frame-available events go to the session itself, delivered through its
                // glHandler.
                texture.setOnFrameAvailableListener(captureSession, captureSession.glHandler)
            }
            3 -> {
                // The consumer is read from the AtomicReference when this branch runs, not when
                // the task is built. It then receives a ProviderEvent that wraps the surface.
                val instance = target as CameraSurface
                @Suppress("UNCHECKED_CAST")
                ((argument as AtomicReference<*>).get() as Consumer<ProviderEvent>).accept(ProviderEvent(instance))
            }
            4 -> {
                val context = target as Context
                val audioListener = argument as AudioSetup

                // The nullable cast stores a missing audio service as null instead of throwing.
                // onReady is called in both cases.
                AudioHolder.audioManager = context.getSystemService("audio") as AudioManager?

                audioListener.onReady()
            }
            5 -> {
                val captureSession = target as TextureSession
                val input = argument as SurfaceRequest

                // Follows the same steps as kind 2, except that the texture id depends on the
                // request's primary flag and no cancellation listener is attached.
                captureSession.inputCount++

                val config = captureSession.renderer

                val primary: Boolean = input.primary

                val size = input.resolution

                GlUtils.checkInitialized(config.initialized, true)

                GlUtils.checkGlThread(config.glThread)

                // A primary request wraps primaryTextureId and any other request wraps
                // secondaryTextureId. For example, primary false with 640x480 gives a 640x480
                // texture on the secondary id.
                val tex: Int = if (primary) config.primaryTextureId else config.secondaryTextureId

                val texture: SurfaceTexture = SurfaceTexture(tex)

                texture.setDefaultBufferSize(size.width, size.height)

                val surface: Surface = Surface(texture)

                input.supplySurface(surface,
                    captureSession.executor,
                    TextureCallback(captureSession, texture, surface)
                )

                // Only the secondary texture gets a frame listener here
                if (primary) {

                    // The new texture replaces whatever texture was stored earlier for the same
                    // slot.
                    captureSession.primaryTexture = texture

                } else {

                    captureSession.secondaryTexture = texture

                    texture.setOnFrameAvailableListener(captureSession, captureSession.glHandler)

                }
            }
            6 -> {
                val captureSession = target as TextureSession
                val instance = argument as CameraSurface

                // Mirrors kind 1 for a TextureSession, but the surface's events go to a
                // SwitchConsumer of kind 4.
                val surface: Surface = instance.getSurface(captureSession.executor,
                    SwitchConsumer(4, captureSession, instance)
                )

                captureSession.renderer.registerOutputSurface(surface)

                captureSession.outputSurfaces[instance] = surface
            }
            7 -> {
                val parse = target as ViewTagHolder
                val views = argument as Array<View>
                // A tag id of -1 skips that step. When both ids are set, every view is first
                // stamped with System.nanoTime and then has the second tag cleared. If the two ids
                // are equal, the timestamp just written is cleared.
                if (parse.timeTagId != -1) {
                    for (view in views) {
                        view.setTag(parse.timeTagId, System.nanoTime())
                    }
                }
                if (parse.clearTagId != -1) {
                    for (view in views) {
                        view.setTag(parse.clearTagId, null)
                    }
                }
            }
            8 -> {
                val input = target as RequestWrapper
                val cbEs = argument as ResultCallback

                // An Exception thrown by call, or by setResult itself, is routed to setException.
                // Errors are not caught here.
                try {

                    cbEs.setResult(input.call())

                } catch (e: Exception) {
                    cbEs.setException(e)
                }
            }
            9 -> {
                val source = target as com.google.android.material.datepicker.c_2
                // The function is applied to the current g, and its output is written back before
                // the task is built, so the posted DispatchTask carries the new value.
                val value = (argument as FunctionApply).apply(source.g)
                source.g = value
                val task = DispatchTask(source, value, 1)
                val handlerHolder = source.d as HandlerHolder
                // Skip posting once the handler's thread has died
                if (handlerHolder.handler.looper.thread.isAlive) {
                    handlerHolder.post(task)
                }
            }
            10 -> {
                val watcher = target as ConnectivityWatcher
                val context = argument as Context
                // Registers for the connectivity change broadcast, so the wrapped watcher is
                // informed on each change.
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(c0_2(watcher, 6), filter)
            }
            11 -> {
                val lastWrapper = target as c0_2
                val context = argument as Context
                val watcher = lastWrapper.b as ConnectivityWatcher
                // A null manager, or a SecurityException while reading the active network, gives
                // 0. No active network, or one that is not connected, gives 1.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network's type and subtype to the watcher's network type codes
                val networkType: Int = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (networkInfo == null || !networkInfo.isConnected) {
                        return@run 1
                    }
                    // Types 0, 4 and 5 are split by subtype: 1 or 2 gives 3, 13 gives 5, 18 gives
                    // 2, and unlisted subtypes give 6. Subtype 20 gives 9 on API 29 and later,
                    // otherwise 0. Type 1 gives 2, 6 gives 5, 9 gives 7, and any other type gives
                    // 8.
                    when (networkInfo.type) {
                        0, 4, 5 -> when (networkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API 31 and later, a result of 5 is not reported here directly. A
                // TelephonyCallback built from the watcher is registered on the watcher's executor
                // and at once unregistered. Only if either call throws a RuntimeException is 5
                // passed to updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val callback = TelephonyStateCallback(watcher)
                        telephonyManager.registerTelephonyCallback(watcher.executor as Executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        watcher.updateNetworkType(5)
                    }
                } else {
                    watcher.updateNetworkType(networkType)
                }
            }
            12 -> {
                val request = target as ImageCodecRequest
                val context = argument as Context
                // The method arguments arrive as a positional list: bytes, width, height, quality,
                // rotate, auto-correction flag, format key, keep-EXIF flag and sample size, in
                // that order. Any other shape fails the casts before the try blocks.
                val args = request.call.arguments as List<*>
                val bytes = args[0] as ByteArray
                val width = args[1] as Int
                val height = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int
                val autoCorrection = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int
                var exifRotation = 0
                // EXIF rotation is read only when auto-correction is on. A failed read keeps 0.
                if (autoCorrection) {
                    try {
                        exifRotation = ExifReader(ByteArrayInputStream(bytes)).getRotationDegrees()
                    } catch (e: Exception) {
                        // Unreadable EXIF data leaves the rotation at 0
                    }
                }
                val targetWidth: Int
                val targetHeight: Int
                // A 90 or 270 degree EXIF rotation swaps the target sides, so width 800 and height
                // 600 become 600 by 800. Rotations of 0, 180 or any other value keep them as
                // given.
                if (exifRotation != 90 && exifRotation != 270) {
                    targetWidth = width
                    targetHeight = height
                } else {
                    targetWidth = height
                    targetHeight = width
                }
                // The format integer selects an encoder from the registry. If no encoder is
                // registered for it, a message is emitted and the reply is null.
                val encoder = EncoderRegistry.encoders.get(format) as ImageEncoder?
                if (encoder == null) {
                    android.support.v4.media.session.h_2.n("No support format.")
                    request.reply(null)
                } else {
                    // The requested and EXIF rotations are added. For example, rotate 90 with EXIF
                    // 270 gives 360, which is passed to the encoder unchanged.
                    val totalRotation = rotate + exifRotation
                    val stream = ByteArrayOutputStream()
                    // Any compression failure also replies null, printing a stack trace only when
                    // DebugFlags.showLog is set. The stream is closed after the reply in every
                    // path.
                    try {
                        encoder.compress(context, bytes, stream, targetWidth, targetHeight, quality, totalRotation, keepExif, inSampleSize)
                        request.reply(stream.toByteArray())
                    } catch (e: Exception) {
                        if (DebugFlags.showLog) {
                            e.printStackTrace()
                        }
                        request.reply(null)
                    } finally {
                        stream.close()
                    }
                }
            }
            13 -> {
                // A null sink drops the event. Otherwise argument is forwarded unchanged as the
                // success payload.
                val sink = target as EventSink?
                sink?.success(argument)
            }
            14 -> {
                val intent = target as Intent
                val latch = argument as CountDownLatch
                // The intent and the latch are both passed on, and this branch does not count the
                // latch down itself.
                FlutterFirebaseMessagingBackgroundService.i.g(intent, latch)
            }
            15 -> {
                val cbHolder = target as CaptureResultHolder
                val result = argument as TotalCaptureResult
                // Matching callbacks are collected first and removed after the loop, because
                // removing from the set while iterating over it would throw
                // ConcurrentModificationException. A callback stays pending until its
                // onCaptureResult returns true.
                val completed = HashSet<CaptureCallbackFilter>()
                @Suppress("UNCHECKED_CAST")
                val pending = cbHolder.pendingCallbacks as HashSet<CaptureCallbackFilter>
                for (callback in pending) {
                    if (callback.onCaptureResult(result)) {
                        completed.add(callback)
                    }
                }
                if (completed.isNotEmpty()) {
                    pending.removeAll(completed)
                }
            }
            16 -> {
                val controller = target as SessionController
                val send = argument as String

                controller.debugLog("Use case $send INACTIVE", null)

                @Suppress("UNCHECKED_CAST")
                val useCaseStates = controller.useCaseRegistry.attachInfoMap as LinkedHashMap<String, UseCaseState>

                // An unknown id leaves the map unchanged. A known id is marked inactive, and its
                // entry is removed only if it is no longer attached. updateSession runs in every
                // case.
                if (useCaseStates.containsKey(send)) {

                    val useCaseAttachInfo: UseCaseState = useCaseStates[send] as UseCaseState
                    useCaseAttachInfo.active = false
                    if (!useCaseAttachInfo.attached) useCaseStates.remove(send)
                }

                controller.updateSession()
            }
            // Reports a surface-reset session error to the handler for the session object passed
            // as argument.
            17 -> {
                (target as SessionErrorHandler).onError(argument as SessionObject, SessionErrorType.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            18 -> {
                val surface = target as Surface
                val surfaceTexture = argument as SurfaceTexture
                // The Surface is released before the SurfaceTexture that backs it.
                surface.release()
                surfaceTexture.release()
            }
            19 -> {
                (target as CameraController).applyConfigUpdate(argument as ConfigUpdate)
            }
            20 -> {
                val cameraProvider = target as CameraPresenceSource
                val callbackEs = argument as CameraListCallback
                try {
                    // Each camera id becomes its own CameraEntry holding a one-element list. The
                    // provider's data is updated before the callback completes, so both see the
                    // same list.
                    val cameraIds = (cameraProvider.cameraManager as CameraManagerWrapper).getCameraIdList()
                    val cameras = ArrayList<CameraEntry>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameras.add(CameraEntry(arrayListOf(cameraId), null))
                    }
                    Log.d("Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + cameras.joinToString())
                    cameraProvider.updateData(cameras, null)
                    callbackEs.complete(cameras)
                } catch (e: CameraListException) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = CameraError(e)
                    cameraProvider.updateData(null, error)
                    callbackEs.completeExceptionally(error)
                }
            }
            21 -> {
                val imageWriterHolder = target as ImageWriterHolder
                val imageWriterStateEs = argument as ImageWriterState
                // Teardown runs in a fixed order: the holder is released, the active flag is
                // cleared, and then the writer is closed if present.
                imageWriterHolder.release()
                (imageWriterStateEs.active as AtomicBoolean).set(false)
                val imageWriter = imageWriterStateEs.imageWriter as ImageWriter?
                imageWriter?.close()
            }
            22 -> {
                val db = target as DatabaseInfo
                val playerController = argument as MediaSource
                (db.host as StreamHost).listener.onChanged(playerController)
            }
            23 -> {
                val session = target as MediaPlayerSession
                val mediaSource = argument as MediaSource
                val player = session.listener.player
                // The source is stored on the player before event 25 is sent, so listeners that
                // read the player during the event see the new source.
                player.mediaSource = mediaSource
                player.listeners.sendEvent(25, EventSetter(mediaSource))
            }
            24 -> {
                val session = target as MediaPlayerSession
                val itemInfo = argument as b_2
                val player = session.listener.player
                // The current input is set before event 1017 is sent, for the same reason as in
                // kind 23.
                player.currentInput = itemInfo
                val analytics = player.analyticsCollector
                analytics.sendEvent(analytics.currentSession(), 1017, EventForwarder(8))
            }
            25 -> {
                val session = target as MediaPlayerSession
                val lockEs = argument as PlayerLock
                // The empty synchronized block waits until no other thread holds the lock's
                // monitor and then releases it at once, before any event work starts.
                synchronized(lockEs) {}
                val player = session.listener.player
                val analytics = player.analyticsCollector
                // The event time comes from the currently playing period. The current input is
                // cleared only after event 1020 is sent with that time and the lock.
                val time = analytics.generateEventTime(analytics.queueTracker.playingPeriod as MediaPeriodId?)
                analytics.sendEvent(time, 1020, MultiCallback(3, time, lockEs))
                player.currentInput = null
            }
            26 -> {
                val jobService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false tells JobScheduler that this job does not need to be rescheduled.
                jobService.jobFinished(jobParameters, false)
            }
            27 -> {
                (target as SessionStore).setValue(argument as String, false)
            }
            28 -> {
                val lastState = target as TokenStore
                val value = argument as String
                val tokenCache = lastState.controller.tokenCache
                // The value is sanitized with 1024 as the limit before it is compared, so a value
                // that sanitizes to the cached one changes nothing.
                val sanitized: String? = StringSanitizer.sanitize(1024, value)
                @Suppress("UNCHECKED_CAST")
                val reference = tokenCache.currentValue as AtomicMarkableReference<String?>
                // The compare and set run under the reference's monitor. An unchanged value,
                // including null with null, returns from run with no further work. Otherwise the
                // value is stored with the mark set, and task 19 is submitted to the config worker
                // after the lock is released.
                synchronized(reference) {
                    val current: String? = reference.reference
                    val unchanged: Boolean = if (sanitized == null) current == null else sanitized == current
                    if (unchanged) return
                    reference.set(sanitized, true)
                }
                (tokenCache.config as ConfigSource).worker.submit(QueuedTask(tokenCache, 19))
            }
            else -> {
                val handler = target as StreamHandler
                val headerSet = argument as HeaderSet
                val stream = handler.stream as ManagedStream
                if (Logger2.isDebugEnabled()) {
                    val headers = HashMap<String, String?>()
                    // Header names are built only when debug logging is on. They are decoded from
                    // the raw key bytes as ISO-8859-1, so each byte maps to exactly one char.
                    val names: Set<String> = if (headerSet.size == 0) {
                        Collections.emptySet()
                    } else {
                        val keys = HashSet<String>(headerSet.size)
                        for (index in 0 until headerSet.size) {
                            val keyBytes: ByteArray = headerSet.keyAt(index)
                            keys.add(String(keyBytes, Charsets.ISO_8859_1))
                        }
                        Collections.unmodifiableSet(keys)
                    }
                    // Only headers on the allowed list are logged
                    for (name in names) {
                        // The name is lower-cased with Locale.ENGLISH only for the allow-list
                        // check. The original name is used as the map key and for the value
                        // lookup.
                        if (HeaderFilter.allowedHeaders.contains(name.lowercase(Locale.ENGLISH))) {
                            headers[name] = headerSet.get(HeaderKey(name, HeaderSet.stringMarshaller)) as String?
                        }
                    }
                    // A log line is written only if at least one allowed header was found. It is
                    // tagged with the stream's class name and its identity hash in hex.
                    if (headers.isNotEmpty()) {
                        Logger2.debug(stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                            System.identityHashCode(stream), headers)
                    }
                }
            }
        }
    }
}
