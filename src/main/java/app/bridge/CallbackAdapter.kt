/*
 * Adapts one target object to many unrelated callback interfaces, casting target to whatever type
 * the invoked callback expects and, where one method serves several cases, branching on kind. Most
 * methods are one-shot bridges: a value arrives from a channel, task, image reader or provider, is
 * cast, and is forwarded to the target, with any result or error passed on to a reply, completer
 * or registrar. Every cast is unchecked, so an adapter must be built with the target type the
 * invoked callback expects, or the cast throws. The adapter keeps no mutable state of its own; all
 * state lives in the targets.
 */
package app.bridge

import android.graphics.Bitmap
import android.os.SystemClock
import android.support.v4.media.session.h_2
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.media3.common.b_2
import bridges.CompleterBridge
import camera.CaptureFailure
import campaigns.Campaign
import camerax.CameraApiHolder
import camerax.CameraInfoApiHolder
import camerax.CameraXError
import camerax.ErrorReporter
import camerax.InstanceManagerApi
import camerax.RemovalCallback
import capture.CaptureNode
import channels.ListenerHolder
import codecs.CodecInfo
import codecs.CodecMimeTypes
import codecs.CodecScorer
import com.solretix.crypto.ck_2
import com.solretix.crypto.hx
import completions.CompletionListener
import consumers.ValueConsumer
import emitters.StreamEmitter
import executors.ExecutorProvider
import features.FeatureConfig
import features.FeatureResult
import fetch.FetchJob
import functions.ValueFunction
import futures.FutureCompleter
import futures.FutureResolver
import imaging.CameraStore
import imaging.ImageAvailableListener
import imaging.ImageSource
import inappmessaging.DeferredValueHolder
import inappmessaging.EmitterHolder
import inappmessaging.TestDeviceHelper
import inappmessaging.TriggerRegistry
import input.KeyEventCallback
import io.flutter.plugins.firebase.firestore.r_2
import io.flutter.plugins.googlemaps.x_2
import jobs.CompletionCallback
import jobs.DeferredJob
import jobs.JobCore
import keyevents.KeyEventResponder
import logging.Logging
import lookup.IdLookup
import messaging.MessageHandler
import messaging.MessageReply
import org.json.JSONException
import org.json.JSONObject
import payloads.BinaryPayload
import payloads.PayloadPriority
import pipeline.CaptureRequest
import pipeline.TaskRunnable
import providers.ProviderHandler
import providers.ValueProvider
import responses.CampaignsResponse
import streams.StreamSource
import tasks.SuccessTaskContinuation
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskImpl
import tasks.Tasks
import threads.ThreadChecks
import triggers.CampaignTrigger
import views.ViewMatcher
import java.io.ByteArrayOutputStream
import java.util.HashSet

/**
 * Implements several callback interfaces at once; [kind] selects the behaviour
 * of the methods that serve more than one case.
 */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : MessageHandler,
    ValueFunction,
    ViewMatcher,
    ImageAvailableListener,
    CodecScorer,
    FutureResolver,
    ValueConsumer,
    ProviderHandler,
    TaskContinuation,
    StreamSource,
    SuccessTaskContinuation,
    MessageReply {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Any kind other than 12 treats target as a TestDeviceHelper; kind 12 treats it as a
        // TriggerRegistry. Both expect value to be a CampaignsResponse.
        if (kind != 12) {
            val helper = target as TestDeviceHelper
            val response = value as CampaignsResponse
            val flags = helper.flagStore
            // Once a device is marked as a test device, later responses skip both the
            // fresh-install count and the campaign scan.
            if (!helper.isTestDevice) {
                // The counter only advances while the install is still fresh, because &&
                // short-circuits; for example a count of 4 becomes 5 on this response, reaches the
                // limit, and clears the flag both in memory and in the flag store.
                if (helper.isFreshInstall && ++helper.freshInstallCount >= 5) {
                    helper.isFreshInstall = false
                    flags.setFlag("fresh_install", false)
                }
                val campaigns = response.getCampaigns().iterator()
                while (true) {
                    if (!campaigns.hasNext()) {
                        break
                    }
                    // The first test campaign found is enough: the device is flagged, the flag is
                    // persisted and the scan stops.
                    if ((campaigns.next() as Campaign).isTestCampaign()) {
                        helper.isTestDevice = true
                        flags.setFlag("test_device", true)
                        Logging.info("Setting this device as a test device")
                        break
                    }
                }
            }
        } else {
            val registry = target as TriggerRegistry
            val response = value as CampaignsResponse
            // A HashSet keeps each event name once, even when several campaigns or triggers share
            // it.
            val set = HashSet<String>()
            val campaigns = response.getCampaigns().iterator()
            while (campaigns.hasNext()) {
                for (trigger in (campaigns.next() as Campaign).getTriggers() as Iterable<CampaignTrigger>) {
                    // Triggers whose event name is null or empty are skipped; TextUtils.isEmpty
                    // treats both the same.
                    if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                        set.add(trigger.getEvent().getName())
                    }
                }
            }
            if (set.size > 50) {
                Logging.info("Too many contextual triggers defined - limiting to 50")
            }
            Logging.debug("Updating contextual triggers for the following analytics events: $set")
            // The store receives the whole collected set, which is empty when no campaign defines
            // a named trigger.
            registry.triggerStore.update(set)
        }
    }

    /**
     * Resolves a Long id through the target IdLookup; a null or non-Long value makes the cast
     * throw before any lookup.
     */
    override fun apply(value: Any?): Any? {
        val lookup = target as IdLookup
        val id = value as Long
        return lookup.findById(id)
    }

    /**
     * Scores a codec as 1 for a full match and 0 otherwise: its mime type must equal either the
     * format's n value or the alternative type from CodecMimeTypes, and it must pass both
     * supportsFormat with false and isCompatible.
     */
    override fun matchTrack(candidate: Any?): Int {
        val format = target as b_2
        val codecInfo = candidate as CodecInfo
        if ((codecInfo.mimeType == format.n || codecInfo.mimeType == CodecMimeTypes.alternativeMimeType(format)) &&
            codecInfo.supportsFormat(format, false) &&
            codecInfo.isCompatible(format)
        ) {
            return 1
        }
        return 0
    }

    /**
     * Reads the provider once when it becomes available and caches the result in the target
     * holder's value field.
     */
    override fun onProviderAvailable(provider: ValueProvider) {
        (target as DeferredValueHolder).value = provider.get()
    }

    /**
     * Hands the newest image to the capture node. When none is available, or acquireLatestImage or
     * the node throws IllegalStateException, the node's current request is failed with a
     * CaptureFailure, the second case keeping the exception as its cause. The failure path expects
     * the main thread, as the repeated checkMainThread calls require.
     */
    override fun onImageAvailable(reader: ImageSource) {
        val node = target as CaptureNode
        var retrying = false
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                node.onImage(image)
                return
            }
            // No image was available: fail the pending request or schedule a retry.
            val request = node.currentRequest as CaptureRequest?
            if (request != null) {
                // The id is captured first and compared with a fresh read of currentRequest, so
                // the failure is only applied if that same request is still current.
                val requestId = request.requestId
                val failure = CaptureFailure("Failed to acquire latest image", null)
                ThreadChecks.checkMainThread()
                val current = node.currentRequest as CaptureRequest?
                if (current != null && current.requestId == requestId) {
                    val tracker = current.tracker
                    val attempt = tracker.attempt
                    ThreadChecks.checkMainThread()
                    // An aborted tracker gets no failure report, callback or retry.
                    if (!tracker.isAborted) {
                        ThreadChecks.checkMainThread()
                        val remaining = attempt.remainingRetries
                        val willRetry: Boolean
                        // Each failure spends one retry: with remainingRetries 2 the count drops
                        // to 1 and the request is resubmitted; with 0 nothing is decremented and
                        // TaskRunnable 5 is queued on the attempt's executor instead.
                        if (remaining > 0) {
                            attempt.remainingRetries = remaining - 1
                            willRetry = true
                        } else {
                            willRetry = false
                        }
                        if (!willRetry) {
                            ThreadChecks.checkMainThread()
                            attempt.executor.execute(TaskRunnable(5, attempt, failure))
                        }
                        // The tracker is marked failed and its failure callback runs in both cases
                        // before any resubmission, so the failed attempt is reported before the
                        // retry starts.
                        tracker.markFailed()
                        tracker.failureCallback.fail(failure)
                        if (willRetry) {
                            tracker.retryCallback.resubmit(attempt)
                        }
                    }
                }
            }
        } catch (illegalStateException: IllegalStateException) {
            // Mirrors the no-image path, except that the failure carries the caught exception as
            // its cause.
            val request = node.currentRequest as CaptureRequest?
            if (request != null) {
                val requestId = request.requestId
                val failure = CaptureFailure("Failed to acquire latest image", illegalStateException)
                ThreadChecks.checkMainThread()
                val current = node.currentRequest as CaptureRequest?
                if (current != null && current.requestId == requestId) {
                    val tracker = current.tracker
                    val attempt = tracker.attempt
                    ThreadChecks.checkMainThread()
                    if (!tracker.isAborted) {
                        ThreadChecks.checkMainThread()
                        val remaining = attempt.remainingRetries
                        if (remaining > 0) {
                            attempt.remainingRetries = remaining - 1
                            retrying = true
                        }
                        if (!retrying) {
                            ThreadChecks.checkMainThread()
                            attempt.executor.execute(TaskRunnable(5, attempt, failure))
                        }
                        tracker.markFailed()
                        tracker.failureCallback.fail(failure)
                        if (retrying) {
                            tracker.retryCallback.resubmit(attempt)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the raw bytes in a BinaryPayload at default priority and passes it to the target
     * registrar's s method with a CompletionListener built with 17.
     */
    fun sendBytes(bytes: ByteArray?) {
        val registrar = target as hx
        registrar.s(BinaryPayload(bytes, PayloadPriority.DEFAULT, null), CompletionListener(17))
    }

    /**
     * Installs a fresh adapter of kind 19 around the emitter as the listener of the holder behind
     * the target's delegate, replacing any earlier listener.
     */
    override fun setCallback(emitter: StreamEmitter) {
        val holder = (target as ListenerHolder).delegate as EmitterHolder
        holder.listener = CallbackAdapter(emitter, 19)
    }

    /**
     * Wires the completer to the target according to kind and returns a descriptive string; the
     * string is returned before the completer is completed.
     */
    override fun handleRequest(completer: FutureCompleter): Any? {
        when (kind) {
            // Kind 10 only stores the completer on the camera store under its lock, so threads
            // that hold the same lock see it consistently; completing it is left to the store.
            10 -> {
                val repository = target as CameraStore
                synchronized(repository.lock) {
                    repository.deinitCompleter = completer
                    return "CameraRepository-deinit"
                }
            }

            // Kind 11 hands the job and completer to a background executor and returns a label
            // stamped with the current uptime in milliseconds.
            11 -> {
                val fetchJob = target as FetchJob
                ExecutorProvider
                    .background()
                    .execute(TaskRunnable(20, fetchJob, completer))
                return "$fetchJob [fetch@${SystemClock.uptimeMillis()}]"
            }

            else -> {
                // Any other kind treats target as a DeferredJob and registers a completion
                // callback that bridges the job's outcome into the completer, passing true as the
                // first argument.
                val deferred: JobCore = target as DeferredJob
                val bridge = CompleterBridge(0, completer, deferred)
                deferred.onCompletion(true, CompletionCallback(bridge, 0))
                return "Deferred.asListenableFuture"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, reply: MessageReply) {
        val api = target as InstanceManagerApi
        val args = message as List<Any?>
        val identifier = args[0] as Long
        val list: List<Any?> =
            try {
                api.registrar.instanceManager.remove(identifier, RemovalCallback(api))
                listOf(null)
            } catch (th: Throwable) {
                // A CameraXError supplies its own code, message and details; any other Throwable
                // is reported by simple class name, toString text, and a string with its cause and
                // full stack trace.
                if (th is CameraXError) {
                    listOf(
                        th.code,
                        th.message,
                        th.details,
                    )
                } else {
                    listOf(
                        th.javaClass.simpleName,
                        th.toString(),
                        "Cause: ${th.cause}, Stacktrace: ${Log.getStackTraceString(th)}",
                    )
                }
            }
        reply.onReply(list)
    }

    /**
     * Returns the wrapped TaskImpl's result rather than anything read from the passed handle; the
     * cast throws if that result is not a FeatureResult.
     */
    override fun getValue(task: TaskHandle): Any? {
        val source = target as TaskImpl<*>
        return source.result as FeatureResult
    }

    /**
     * Reports a null bitmap as a snapshot failure; otherwise it encodes the bitmap as PNG and
     * sends the bytes to the target result.
     */
    fun onSnapshotTaken(bitmap: Bitmap?) {
        val result = target as r_2
        if (bitmap == null) {
            result.a(x_2("Snapshot failure", "Unable to take snapshot", null))
        } else {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            // The bitmap is recycled right after encoding, so it must not be used after being
            // passed here.
            bitmap.recycle()
            result.success(byteArray)
        }
    }

    /**
     * Ignores value and returns a task already completed with the target FeatureConfig.
     */
    override fun wrapCallback(value: Any?): TaskHandle {
        val config = target as FeatureConfig
        return Tasks.forResult(config)
    }

    /**
     * Handles the reply to an outgoing channel call according to kind. In the error-reporting
     * branches a List with more than one element becomes an error built from its first three
     * elements, a shorter List counts as success and reports nothing, and any non-List value, null
     * included, is reported as a channel connection failure.
     */
    override fun onReply(value: Any?) {
        when (kind) {
            0 -> {
                val registrar = (target as WebViewApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ck_2.w(
                            WebViewError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "WebViewPoint",
                            registrar,
                        )
                    }
                } else {
                    ck_2.z("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", "", "WebViewPoint", registrar)
                }
            }

            1 -> {
                val registrar = (target as WebViewApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ck_2.w(
                            WebViewError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "X509Certificate",
                            registrar,
                        )
                    }
                } else {
                    ck_2.z("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", "", "X509Certificate", registrar)
                }
            }

            // Kind 5 reads the handled flag from a JSON reply; a null reply or one that fails to
            // unpack leaves it false, and the key event callback is told the result in every case.
            5 -> {
                var handled = false
                val responder = target as KeyEventResponder
                if (value != null) {
                    try {
                        handled = (value as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (responder.callback as KeyEventCallback).onHandled(handled)
            }

            // Kind 23 reports the error through h_2.h and also logs the identifier of the strong
            // reference that could not be removed.
            23 -> {
                val identifier = (target as StrongReferenceRequest).identifier
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        h_2.h(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                        )
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                    }
                } else {
                    h_2.h(CameraXError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.", ""))
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                }
            }

            // Kinds 25 to 28 and the default branch differ only in the holder type target is cast
            // to and the API name passed to ErrorReporter.
            25 -> {
                val registrar = (target as CameraApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ErrorReporter.reportError(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "AspectRatioStrategy",
                            registrar,
                        )
                    }
                } else {
                    ErrorReporter.reportChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", "", "AspectRatioStrategy", registrar)
                }
            }

            26 -> {
                val registrar = (target as CameraApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ErrorReporter.reportError(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "Camera",
                            registrar,
                        )
                    }
                } else {
                    ErrorReporter.reportChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.", "", "Camera", registrar)
                }
            }

            27 -> {
                val registrar = (target as CameraApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ErrorReporter.reportError(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "Camera2CameraControl",
                            registrar,
                        )
                    }
                } else {
                    ErrorReporter.reportChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.", "", "Camera2CameraControl", registrar)
                }
            }

            28 -> {
                val registrar = (target as CameraInfoApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ErrorReporter.reportError(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "Camera2CameraInfo",
                            registrar,
                        )
                    }
                } else {
                    ErrorReporter.reportChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.", "", "Camera2CameraInfo", registrar)
                }
            }

            else -> {
                val registrar = (target as CameraApiHolder).registrar
                if (value is List<*>) {
                    val asList = value
                    if (asList.size > 1) {
                        ErrorReporter.reportError(
                            CameraXError(
                                (asList[0] as String),
                                (asList[1] as String),
                                (asList[2] as String?),
                            ),
                            "CameraCharacteristics",
                            registrar,
                        )
                    }
                } else {
                    ErrorReporter.reportChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.", "", "CameraCharacteristics", registrar)
                }
            }
        }
    }

    /**
     * Returns true as soon as the view is an instance of one of the target classes; an empty
     * array, or a null view for which isInstance is false, yields false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isInstanceOfAny(view: View?): Boolean {
        val classes = target as Array<Class<*>>
        for (i in classes.indices) {
            if (classes[i].isInstance(view)) {
                return true
            }
        }
        return false
    }
}
