/*
 * Runs one of thirty branches, chosen by an integer kind, and each branch casts target and
 * argument back to the types that kind expects, so a mismatched pair fails with ClassCastException
 * when run. Most kinds are one-line forwards: a media metrics event to a playback session, a
 * surface, typeface, progress value or response to a listener, or a runnable to an executor. A few
 * kinds carry logic of their own. Kind 0 handles a video source state change on the recorder, kind
 * 13 queues a runnable, kind 17 activates a share reference, and kind 20 completes a result
 * callback from a Firestore call.
 */
package app.dispatch2

import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.Surface

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

import com.solretix.crypto.hp_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.s0_2
import com.google.firebase.firestore.v0_2
import com.google.firebase.firestore.local.p_2
import com.google.firebase.firestore.local.u0_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.paypal.pyplcheckout.common.exception.PYPLException
import com.paypal.pyplcheckout.data.api.callbacks.AddShippingAddressCallback
import com.paypal.pyplcheckout.data.api.callbacks.ApprovePaymentCallback
import com.paypal.pyplcheckout.data.api.callbacks.CryptoCurrencyQuoteCallback
import com.paypal.pyplcheckout.data.api.callbacks.UpdateOrderCallback
import com.paypal.pyplcheckout.data.model.pojo.AddShippingAddressResponse
import com.paypal.pyplcheckout.data.model.pojo.ApprovePaymentResponse
import com.paypal.pyplcheckout.data.model.pojo.CryptoQuoteResponse

import app.camera.CameraSurface
import app.camera.SessionConfigBuilder
import app.camera.SessionConfigBuilderBase

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import analytics.AnalyticsCollector
import app.analytics.ListenerInvocation
import app.analytics.PlaybackSessionWrapper
import app.audio.AudioTrackInfo
import com.google.firebase.firestore.OnProgressListener
import app.audio.AudioTrackRenderer
import app.tasks.MediaPlayerSession
import app.audio.SessionEventRunnable
import holders.Holder
import app.font.TypefaceCallback
import app.model.DocumentChange
import app.perf.ProcessState
import app.perf.TraceBuilder
import app.perf.TraceMessage
import app.share.ShareRef
import app.share.ShareRegistry
import app.share.ShareTarget
import app.share.ShareToken
import source.MediaPeriodId
import tasks.ResultCallback
import app.util.TagHolder
import app.player.PlayerListener
import app.player.PlayerLock

import app.dispatch2.Recorder as VideoRecorder

/**
 * Holds no state beyond the kind and its two operands. Each call to run performs the action once
 * and returns nothing, so any result reaches callers only through the target objects.
 */
class TaggedRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Any kind outside 0 through 28, including negative values, falls to the else branch and is
     * treated as an UpdateOrderCallback with a String argument.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val recorder = target as VideoRecorder
                val newState = argument as VideoSourceState

                // The new state is stored before the comparison, so a repeated state is still
                // written back. Only an actual change triggers the transition handling below, and
                // a repeated state is just logged.
                val previousState = recorder.sourceState
                recorder.sourceState = newState
                if (previousState != newState) {
                    com.bumptech.glide.d_2.g("Recorder", "Video source has transitioned to state: $newState")
                    // Going inactive with no active surface cancels any pending retry task once.
                    // Its future is cancelled without interrupting and then cleared, the task
                    // reference is dropped, and a reset is requested with false.
                    if (newState === VideoSourceState.INACTIVE) {
                        if (recorder.activeSurface == null) {
                            recorder.retrySetupTask?.let {
                                if (!it.cancelled) {
                                    it.cancelled = true
                                    it.future?.cancel(false)
                                    it.future = null
                                }
                                recorder.retrySetupTask = null
                            }
                            recorder.requestReset(false)
                        } else {
                            // While a surface is still active, the reset is deferred to the next
                            // start. A recording in progress is failed with code 4 unless it is
                            // persistent.
                            recorder.needsResetBeforeNextStart = true
                            recorder.inProgressRecording?.let {
                                if (!it.persistent) {
                                    recorder.onRecordingError(it, 4, null)
                                }
                            }
                        }
                    } else if (newState === VideoSourceState.ACTIVE_NON_STREAMING) {
                        // Entering ACTIVE_NON_STREAMING cancels the non-streaming timeout. The
                        // encoder is told its source stopped only if that cancel succeeds, which
                        // means the timeout had not already completed.
                        recorder.sourceNonStreamingTimeout?.let {
                            val cancelled = it.cancel(false)
                            if (cancelled) {
                                recorder.videoEncoder?.let { encoder -> VideoRecorder.notifyEncoderSourceStopped(encoder) }
                            }
                        }
                    }
                } else {
                    com.bumptech.glide.d_2.g("Recorder", "Video source transitions to the same state: $newState")
                }
            }

            // Hands the runnable to the executor instead of running it inline, so it runs on
            // whatever thread that executor uses.
            1 -> {
                (target as Executor).execute(argument as Runnable)
            }

            2 -> {
                val record = target as RecordingRecord
                val event = argument as RecordEvent
                record.eventListener.accept(event)
            }

            3 -> {
                val _this = target as SurfaceProvider
                val surfaceRequest = argument as CameraSurface
                // A request that is no longer the current surface is ignored, so a late callback
                // for a replaced surface cannot refresh the new one.
                if (surfaceRequest === _this.currentSurface) {
                    _this.refreshSurface()
                }
            }

            4 -> {
                val callback = target as CaptureCallback
                val builder: SessionConfigBuilderBase = argument as SessionConfigBuilder
                (builder.captureConfigBuilder.cameraCaptureCallbacks as ArrayList<Any?>).remove(callback)
                builder.repeatingCallbacks.remove(callback)
            }

            5 -> {
                val _this = target as SurfaceOutput
                val it = argument as Surface
                (_this.surfaceListener as SurfaceListener).onSurfaceAvailable(it)
            }

            6 -> {
                // Kinds 6 to 10 each forward one media metrics event type to the wrapped playback
                // session, one event per run.
                val _this = target as PlaybackSessionWrapper
                val metrics = argument as TrackChangeEvent
                _this.playbackSession.reportTrackChangeEvent(metrics)
            }

            7 -> {
                val _this = target as PlaybackSessionWrapper
                val metrics = argument as NetworkEvent
                _this.playbackSession.reportNetworkEvent(metrics)
            }

            8 -> {
                val _this = target as PlaybackSessionWrapper
                val metrics = argument as PlaybackErrorEvent
                _this.playbackSession.reportPlaybackErrorEvent(metrics)
            }

            9 -> {
                val _this = target as PlaybackSessionWrapper
                val metrics = argument as PlaybackMetrics
                _this.playbackSession.reportPlaybackMetrics(metrics)
            }

            10 -> {
                val _this = target as PlaybackSessionWrapper
                val metrics = argument as PlaybackStateEvent
                _this.playbackSession.reportPlaybackStateEvent(metrics)
            }

            11 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher)
            }

            12 -> {
                val helper = target as androidx.appcompat.app.q_2
                val action = argument as Runnable
                // The helper's a() runs in finally, so it is called even when the action throws,
                // and the exception still propagates afterward.
                try {
                    action.run()
                } finally {
                    helper.a()
                }
            }

            13 -> {
                val queueOwner = target as androidx.lifecycle.i_2
                val action = argument as Runnable
                // The runnable is queued before a() is called, so a() already sees it in the
                // deque. If the deque refuses the runnable, an exception is thrown instead of
                // silently dropping it.
                if (!(queueOwner.d as ArrayDeque<Runnable>).offer(action)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queueOwner.a()
            }

            14 -> {
                val _this = target as MediaPlayerSession
                // The empty synchronized block waits until any thread holding the lock releases it
                // and then lets go at once. The event below is sent after that point, not while
                // the lock is held.
                synchronized(argument as PlayerLock) {}

                val listener: PlayerListener = _this.listener
                val tag = TagHolder.tag
                val collector: AnalyticsCollector = listener.player.analyticsCollector
                // The event time is taken from the queue tracker's playing period, and the event
                // is sent with id 1013 and ListenerInvocation(6).
                collector.sendEvent(
                    collector.generateEventTime(collector.queueTracker.playingPeriod as MediaPeriodId),
                    1013,
                    ListenerInvocation(6),
                )
            }

            15 -> {
                val owner = target as hp_2
                val trackInfo = argument as AudioTrackInfo
                val renderer = owner.b as AudioTrackRenderer
                val session = renderer.playerSession
                // If the session has no handler, the event is dropped. Otherwise it is posted, so
                // it runs later on that handler's thread rather than here.
                session.handler?.post(SessionEventRunnable(session, trackInfo, 9))
            }

            16 -> {
                val _this = target as ShareRef
                val token = argument as ShareToken
                // The start action runs before the token is stored, and onTokenSet runs only
                // after, so it sees the new token.
                val startAction = token.startAction
                startAction.run()
                _this.token = token
                _this.onTokenSet.run()
            }

            17 -> {
                val _this = target as ShareRegistry
                val ref = argument as ShareRef
                // All steps run under the registry's lock, so the move from pending to active, the
                // map removal and the refreshes happen together for other code that locks the
                // registry.
                synchronized(_this) {
                    // The snapshot is taken before the ref is added, so the loop below refreshes
                    // only refs that were active earlier. A ref that was already active is
                    // refreshed twice: once directly and once from the snapshot.
                    val previousRefs = HashSet(_this.activeRefs)
                    _this.pendingRefs.remove(ref)
                    _this.activeRefs.add(ref)
                    val shareToken = ref.token
                    val holder: Holder? = shareToken?.targetHolder
                    // When the ref has no token, no target holder or an inactive target, its id
                    // mapping is dropped. With a null token the id is also null, so the map is
                    // left unchanged.
                    if (shareToken == null || holder == null || !(holder.value as ShareTarget).isActive()) {
                        if (ref.token?.id() != null) {
                            (_this.refsById as HashMap<Any?, Any?>).remove(ref.token?.id())
                        }
                    }
                    _this.refresh(ref)
                    for (previousRef in previousRefs as HashSet<ShareRef>) {
                        _this.refresh(previousRef)
                    }
                }
            }

            18 -> {
                val _this = target as TypefaceCallback
                val it = argument as Typeface
                _this.onTypefaceLoaded(it)
            }

            19 -> {
                val _this = target as AppStartTrace
                val it = argument as TraceBuilder
                // The built trace message is reported with the FOREGROUND_BACKGROUND process
                // state.
                _this.b.c(it.h() as TraceMessage, ProcessState.FOREGROUND_BACKGROUND)
            }

            20 -> {
                val _this = target as FirebaseFirestore
                val taskCompletionSource = argument as ResultCallback
                try {
                    // Success completes the callback with null. Only exceptions of type k0 are
                    // passed to fail, and any other exception escapes run.
                    u0_2.R(_this.b, _this.c, _this.d)
                    taskCompletionSource.complete(null)
                } catch (e: com.google.firebase.firestore.k0) {
                    taskCompletionSource.fail(e)
                }
            }

            21 -> {
                val _this = target as s0_2
                val it = argument as v0_2
                (_this.b as OnProgressListener<v0_2>).onProgress(it)
            }

            22 -> {
                val _this = target as p_2
                val it = argument as DocumentChange
                _this.j.g(it)
            }

            23 -> {
                val _this = target as p_2
                val element = argument as com.google.protobuf.m_2
                _this.c.c(element)
            }

            // Kinds 24 through 28 and the fallback each pass a response, exception or string to a
            // static helper on the matching checkout callback class.
            24 -> {
                AddShippingAddressCallback.a(target as AddShippingAddressCallback, argument as AddShippingAddressResponse)
            }

            25 -> {
                ApprovePaymentCallback.a(target as ApprovePaymentCallback, argument as ApprovePaymentResponse)
            }

            26 -> {
                CryptoCurrencyQuoteCallback.b(target as CryptoCurrencyQuoteCallback, argument as CryptoQuoteResponse)
            }

            27 -> {
                CryptoCurrencyQuoteCallback.a(target as CryptoCurrencyQuoteCallback, argument as Exception)
            }

            28 -> {
                UpdateOrderCallback.b(target as UpdateOrderCallback, argument as PYPLException)
            }

            else -> {
                UpdateOrderCallback.a(target as UpdateOrderCallback, argument as String)
            }
        }
    }
}
