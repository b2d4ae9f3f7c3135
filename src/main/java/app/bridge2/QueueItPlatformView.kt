/*
 * Hosts a Queue-it waiting room as a Flutter platform view: a FrameLayout that holds a thin
 * horizontal progress bar and, once runQueueIt arrives, a WebView loaded with the queue page. Each
 * instance opens its own method channel named after its view id, so a view only gets calls sent on
 * its own channel. runQueueIt replaces any earlier WebView, builds the queue URL from the
 * arguments and loads it, while refreshView forces a redraw and a new layout. The WebView clients
 * receive this view, whose progressBar and methodChannel are exposed as JVM fields. dispose
 * unregisters the handler and destroys the WebView.
 */
package app.bridge2

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.core.ResultWrapper
import browser.WebChromeClientImpl
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel as ChannelCallbacks
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as EventSink
import messaging.BinaryMessenger2
import intl.costco.com.mobile.MainActivity
import io.flutter.plugin.platform.PlatformView

class QueueItPlatformView(val context: Context, viewId: Int, messenger: BinaryMessenger2, @JvmField val activity: MainActivity) : PlatformView, MethodCallHandler {

  var webView: WebView? = null
  val container: FrameLayout = FrameLayout(context)
  /**
   * View id 3 gives a channel name ending in queue_it_view_3, so the Flutter side has to use the
   * same id to reach this view.
   */
  @JvmField val methodChannel: ChannelCallbacks = ChannelCallbacks(messenger, "intl.costco.com.mobile/queue_it_view_$viewId")
  @JvmField val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

  init {
    Log.d("QueueITPlatformView", "init viewId: $viewId")
    methodChannel.setMethodCallHandler(this)

    // The bar spans the full width at 8 pixels high and is determinate, running from 0 to 100.
    progressBar.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      8
    )
    progressBar.isIndeterminate = false
    progressBar.max = 100
    progressBar.progress = 0
    container.addView(progressBar)
  }

  override fun getView(): View {
    return container
  }

  override fun dispose() {
    Log.d("QueueITPlatformView", "dispose")
    // Unregistering comes first, so no further channel calls reach a view that is being torn down.
    methodChannel.setMethodCallHandler(null)
    webView?.let {
      it.stopLoading()
      it.destroy()
    }
    webView = null
  }

  override fun onMethodCall(method: MethodCall, result: EventSink) {
    Log.d("QueueITPlatformView", "onMethodCall: ${method.method}")
    when (method.method) {
      "runQueueIt" -> {
        val arguments = method.arguments as? Map<*, *>
        val customerId = arguments?.get("customerId") as? String
        val eventOrAliasId = arguments?.get("eventOrAliasId") as? String

        // Both ids must be strings, otherwise the reply is INVALID_ARGS. layoutName and language
        // default to empty strings.
        if (customerId != null && eventOrAliasId != null) {
          val layoutName = arguments?.get("layoutName") as? String ?: ""
          val language = arguments?.get("language") as? String ?: ""

          Log.d("QueueITPlatformView", "runQueueIt customerId: $customerId event: $eventOrAliasId")

          // A repeated runQueueIt removes and destroys the old WebView before creating the new
          // one, so only one is ever held.
          webView?.let {
            container.removeView(it)
            it.destroy()
          }

          webView = WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT
            )

            settings.apply {
              javaScriptEnabled = true
              domStorageEnabled = true
              loadWithOverviewMode = true
              useWideViewPort = true
              builtInZoomControls = false
              displayZoomControls = false
              setSupportZoom(false)
              cacheMode = WebSettings.LOAD_DEFAULT
              mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
              // Keeps the default user agent and appends a fixed suffix to it.
              userAgentString = "${settings.userAgentString} QueueIT-Costco-Android"
            }

            webViewClient = QueueWebViewClient(this@QueueItPlatformView)
            webChromeClient = WebChromeClientImpl(this@QueueItPlatformView, 1)
            container.addView(this)
          }

          // The bar is shown through runOnUiThread, while the WebView above is created on the
          // calling thread.
          activity.runOnUiThread(Runnable {
            progressBar.visibility = View.VISIBLE
          })

          val queryUrl = Uri.Builder()
            .scheme("https")
            .authority("$customerId.queue-it.net")
            .appendQueryParameter("c", customerId)
            .appendQueryParameter("e", eventOrAliasId)
            .apply {
              if (layoutName.isNotEmpty()) {
                appendQueryParameter("l", layoutName)
              }
              if (language.isNotEmpty()) {
                appendQueryParameter("cid", language)
              }
            }
            .build()
            .toString()

          Log.d("QueueITPlatformView", "Loading Queue-IT URL: $queryUrl")
          webView?.loadUrl(queryUrl)

          (result as ResultWrapper).success(true)
        } else {
          (result as ResultWrapper).error("INVALID_ARGS", "Missing required arguments", null)
        }
      }
      "refreshView" -> {
        // invalidate forces a redraw and requestLayout a new measure and layout, on the WebView if
        // there is one and on the container.
        Log.d("QueueITPlatformView", "refreshView called")
        webView?.invalidate()
        webView?.requestLayout()
        container.invalidate()
        container.requestLayout()
        (result as ResultWrapper).success(true)
      }
      else -> (result as ResultWrapper).notImplemented()
    }
  }
}
