package app.bridge

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebViewClient Dart creates. Whether a URL load is overridden is the value Dart set with
 * setSynchronousReturnValueForShouldOverrideUrlLoading (false until then).
 */
class FlutterWebViewClient(@JvmField val api: WebViewApiHolder) : WebViewClient() {
    var returnValueForShouldOverrideUrlLoading = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return returnValueForShouldOverrideUrlLoading
    }

    companion object {
        @JvmField
        val initMarker = Any()
    }
}
