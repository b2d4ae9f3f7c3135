package app.bridge

import channels.BasicMessageChannel
import com.solretix.crypto.hx
import messaging.BinaryMessenger2

/** The WebViewPoint proxy API: announces host-created points to Dart. */
class WebViewApiHolder(@JvmField val registrar: hx) {

    /**
     * Adds the point to the instance manager and sends Dart its identifier and coordinates. A point
     * Dart already knows is not sent again.
     */
    fun newInstance(point: WebViewPoint) {
        if (registrar.instanceManager.containsInstance(point)) {
            return
        }
        val identifier = registrar.instanceManager.addHostCreatedInstance(point)
        BasicMessageChannel(
            registrar.b as BinaryMessenger2,
            "dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance",
            registrar.n(),
        ).send(listOf(identifier, point.x, point.y), CallbackAdapter(this, 0))
    }
}
