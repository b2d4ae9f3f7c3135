package app.bridge

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.DispatchRunnable
import app.tasks.TaskDispatcher
import channels.BasicMessageChannel
import messaging.BinaryMessenger2

/**
 * The WebViewClient Dart creates. Whether a URL load is overridden is the value Dart set with
 * setSynchronousReturnValueForShouldOverrideUrlLoading (false until then); the load request itself
 * is handed to Dart (DispatchRunnable kind 11). Form resubmissions, SSL errors, request errors and
 * HTTP errors (TaskDispatcher kinds 4-7), client certificate requests (DispatchRunnable kind 10),
 * HTTP auth requests and scale changes are handed to Dart, which decides what happens.
 */
class FlutterWebViewClient(@JvmField val api: WebViewApiHolder) : WebViewClient() {
    var returnValueForShouldOverrideUrlLoading = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        toDart(DispatchRunnable(this, view, request, 11))
        return returnValueForShouldOverrideUrlLoading
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        toDart(TaskDispatcher(this, view, dontResend, resend, 4))
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        toDart(TaskDispatcher(this, view, handler, error, 5))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        toDart(TaskDispatcher(this, view, request, error, 6))
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        toDart(TaskDispatcher(this, view, request, errorResponse, 7))
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        toDart(DispatchRunnable(this, view, request, 10))
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        toDart { send("onReceivedHttpAuthRequest", listOf(this, view, handler, host, realm), 0) }
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        toDart { send("onScaleChanged", listOf(this, view, oldScale, newScale), 3) }
    }

    /** Sends a callback on its WebViewClient channel, as TaskDispatcher kind 4 does; variant picks the reply. */
    private fun send(method: String, args: List<Any?>, variant: Int) {
        BasicMessageChannel(
            api.registrar.b as BinaryMessenger2,
            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method",
            api.registrar.n(),
            null
        ).send(args, PigeonChannelHandler(ReplyHandler(2), variant))
    }

    /** A page visited is told to Dart with the client, view, URL and whether it was a reload (ActionRunnable kind 1). */
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        Handler(Looper.getMainLooper()).post(app.dispatch2.ActionRunnable(1, this, view, url, isReload))
    }

    private fun toDart(call: Runnable) {
        Handler(Looper.getMainLooper()).post(call)
    }

    companion object {
        @JvmField
        val initMarker = Any()
    }
}
