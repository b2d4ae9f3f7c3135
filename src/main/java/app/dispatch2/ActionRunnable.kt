/*
 * Runs one of four unrelated deferred actions, chosen by kind, on whatever thread executes it. The
 * three untyped slots carry the action's operands and are cast back inside run, so a caller must
 * pair each kind with operands of the matching types or run throws ClassCastException. Kind 0
 * replaces the recorder's pending surface request. Kind 1 sends a visited-history update over a
 * message channel. Kind 2 persists a non-fatal event. Any other kind sets up media metrics
 * reporting for a player.
 */
package app.dispatch2

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.util.Log
import android.webkit.WebView

import com.solretix.crypto.hp_2
import com.solretix.crypto.hx

import app.camera.VideoSurfaceRequest as SurfaceRequest

import app.core.VideoTimebase as StreamConfig

import app.reports.ReportEvent

import app.bridge.FlutterWebViewClient
import app.bridge.ReplyCallback
import app.bridge.ReplyHandler
import messaging.BinaryMessenger2
import app.collections.ListUtils
import channels.BasicMessageChannel
import player.PlayerListenerHost as ExoPlayerImpl
import app.analytics.LogSessionIds
import app.analytics.PlaybackMetricsHolder
import app.analytics.PlaybackSessionWrapper
import app.crash.EventStore
import app.crash.TokenCache
import app.events.LoggedEvent
import media.Assertions as StateChecks
import app.dispatch2.Recorder as VideoRecorder

/**
 * A Runnable that executes the provided action with its arguments.
 */
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : Runnable {

    /**
     * Fixes kind at 3, which no explicit branch matches, so run takes the else branch. The context
     * goes in first, the player in second and the metrics holder in third, and flag decides
     * whether the playback session is also registered as a player listener.
     */
    constructor(context: Context, flag: Boolean, exoPlayer: ExoPlayerImpl, session: PlaybackMetricsHolder) :
        this(3, context, exoPlayer, session, flag)

    override fun run() {
        when (kind) {
            0 -> {
                val self = first as VideoRecorder
                val surfaceRequest = second as SurfaceRequest
                val viewfinderSurfaceRequestStream = third as StreamConfig
                // A previous request that was never serviced is invalidated before it is replaced,
                // so it is not left pending after the recorder stops tracking it. A request that
                // was already serviced is left as is.
                val cachedSurfaceRequest = self.latestSurfaceRequest
                if (cachedSurfaceRequest != null && !cachedSurfaceRequest.isServiced()) {
                    cachedSurfaceRequest.invalidate()
                }
                // The flag, request and stream config are all stored before configuring, so the
                // recorder's cached fields describe the request that is being configured.
                self.surfaceRequestFlag = flag
                self.latestSurfaceRequest = surfaceRequest
                self.latestStreamConfig = viewfinderSurfaceRequestStream
                self.configureSurfaceRequest(surfaceRequest, viewfinderSurfaceRequestStream, true)
                return
            }

            1 -> {
                val viewClient = first as FlutterWebViewClient
                val webView = second as WebView
                val url = third as String
                val api = viewClient.api
                // The message body is the client, the view, the url and the flag, in that order.
                // Any reply goes through ReplyCallback mode 4 wrapping ReplyHandler mode 2.
                val reply = ReplyHandler(2)
                val registrar: hx = api.registrar
                BasicMessageChannel(
                    registrar.b as BinaryMessenger2,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory",
                    registrar.n(),
                    null,
                ).send(ListUtils.listOf(viewClient, webView, url, flag), ReplyCallback(reply, 4))
                return
            }

            2 -> {
                val self = first as TokenCache
                val log = second as ReportEvent
                val issue = third as LoggedEvent
                // The debug line is written only when the FirebaseCrashlytics tag is loggable at
                // DEBUG. Persistence below happens either way, using the event's timestamp and the
                // flag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null)
                }
                (self.store as EventStore).persistEvent(log, issue.timestamp, flag)
                return
            }

            else -> {
                val context = first as Context
                val exoPlayer = second as ExoPlayerImpl
                val playbackMetricsHolder = third as PlaybackMetricsHolder

                // The metrics service may be unavailable. In that case the wrapper is null, only a
                // warning is logged, no listener is added and the holder is left untouched.
                val metricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
                val playbackSessionWrapper = metricsManager?.let { manager ->
                    PlaybackSessionWrapper(context, manager.createPlaybackSession())
                }
                if (playbackSessionWrapper != null) {
                    // Without flag, the session is still created and its id recorded, but the
                    // wrapper is not added to the analytics collector's listeners.
                    if (flag) {
                        exoPlayer.analyticsCollector.listeners.add(playbackSessionWrapper)
                    }
                    val metricsReportingSessionId = playbackSessionWrapper.playbackSession.sessionId
                    // The holder is locked while its id is checked and replaced, so two runnables
                    // cannot both see an unset id and then overwrite each other. The check
                    // requires that no id was stored earlier, so a second run against the same
                    // holder fails the state check.
                    synchronized(playbackMetricsHolder) {
                        val useCaseHolder: hp_2 = playbackMetricsHolder.sessionIdHolder
                        val existingMetricsReportingSessionId = useCaseHolder.b as LogSessionId
                        val none = LogSessionId.LOG_SESSION_ID_NONE
                        StateChecks.checkState(LogSessionIds.isUnset(existingMetricsReportingSessionId))
                        useCaseHolder.b = metricsReportingSessionId
                    }
                } else {
                    val message = "MediaMetricsService unavailable."
                    StateChecks.logWarning("ExoPlayerImpl", message)
                }
                return
            }
        }
    }
}
