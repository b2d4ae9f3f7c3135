package app.bridge

import android.content.Context
import android.webkit.WebView

/** The WebView Dart creates, in the context of its registrar. */
class PlatformWebView(@JvmField val api: DisplayProxyApi) : WebView(api.pigeonRegistrar.e as Context)
