package app.bridge

import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Message
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import channels.BasicMessageChannel
import com.solretix.crypto.hx
import messaging.BinaryMessenger2

/** Announces host-created webview objects to Dart. */
class WebViewApiHolder(@JvmField val registrar: hx) {

    /**
     * Announces a host-created object that a WebViewClient callback hands to Dart, or a scroll
     * position (WebViewPoint), with the fields its proxy API carries; the instance manager keeps its
     * identifier. An object Dart already knows is not sent again. Other objects are left out.
     */
    fun newHostInstance(instance: Any) {
        val (api, fields) = when (instance) {
            is WebViewPoint -> "WebViewPoint" to listOf(instance.x, instance.y)
            is WebResourceRequest -> "WebResourceRequest" to listOf(
                instance.url.toString(), instance.isForMainFrame, instance.isRedirect, instance.hasGesture(),
                instance.method, instance.requestHeaders,
            )
            is WebResourceError -> "WebResourceError" to listOf(instance.errorCode.toLong(), instance.description.toString())
            is WebResourceResponse -> "WebResourceResponse" to listOf(instance.statusCode.toLong())
            is SslError -> "SslError" to listOf(instance.certificate, instance.url)
            is SslCertificate -> "SslCertificate" to emptyList()
            is SslErrorHandler -> "SslErrorHandler" to emptyList()
            is HttpAuthHandler -> "HttpAuthHandler" to emptyList()
            is ClientCertRequest -> "ClientCertRequest" to emptyList()
            is Message -> "AndroidMessage" to emptyList()
            else -> return
        }
        if (registrar.instanceManager.containsInstance(instance)) {
            return
        }
        val identifier = registrar.instanceManager.addHostCreatedInstance(instance)
        BasicMessageChannel(
            registrar.b as BinaryMessenger2,
            "dev.flutter.pigeon.webview_flutter_android.$api.pigeon_newInstance",
            registrar.n(),
        ).send(listOf(identifier) + fields, CallbackAdapter(this, 0))
    }
}
