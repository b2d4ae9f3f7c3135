/*
 * Builds a PlatformWebView owned by this API after getting the display service from the
 * registrar's e, cast to Context. The method then compares a listener list against a snapshot and,
 * for each listener left over, swaps it on the DisplayManager for a DisplayListenerForwarder over
 * the whole list. The kind parameter is not kept.
 */
package app.bridge

import android.content.Context
import android.hardware.display.DisplayManager
import com.solretix.crypto.hx
import java.util.ArrayList

class DisplayProxyApi(
    @JvmField val pigeonRegistrar: hx,
    kind: Int,
) {
    fun registerDisplayListener(): PlatformWebView {
        val systemService =
            (pigeonRegistrar.e as Context).getSystemService(
                "display",
            ) as DisplayManager?
        val arrayList = ArrayList<Any?>()
        val webView = PlatformWebView(this)
        val webViewListeners = ArrayList<Any?>()
        webViewListeners.removeAll(arrayList)
        // Re-register listeners added during creation behind a forwarding listener.
        if (!webViewListeners.isEmpty()) {
            val size = webViewListeners.size
            for (i1 in 0 until size) {
                systemService!!.unregisterDisplayListener(webViewListeners[i1] as DisplayManager.DisplayListener)
                systemService.registerDisplayListener(
                    DisplayListenerForwarder(
                        webViewListeners,
                        systemService,
                        0,
                    ),
                    null,
                )
            }
        }
        return webView
    }
}
