package app.bridge

import android.webkit.WebView
import android.webkit.WebViewClient
import app.engine.EngineBinding
import app.engine.EnginePlugin
import camerax.util.CameraXUtil
import channels.BasicMessageChannel
import com.solretix.crypto.hx
import messaging.BinaryMessenger2
import webview.platform.NativeUtils

/**
 * The webview plugin: its proxy API registrar and the host APIs Dart calls through it (WebView and
 * WebViewClient construction, setting a WebView's client, dropping an instance, the asset manager,
 * the View scroll calls).
 */
class WebViewPlugin : EnginePlugin {
    var registrar: hx? = null

    override fun onAttachedToEngine(binding: EngineBinding) {
        val messenger = binding.binaryMessenger
        val registrar = hx(messenger, binding.applicationContext)
        this.registrar = registrar
        val codec = registrar.n()
        BasicMessageChannel(messenger, "$PREFIX.WebView.pigeon_defaultConstructor", codec)
            .setMessageHandler(ConstructorHandler(registrar.instanceManager) { DisplayProxyApi(registrar, 0).registerDisplayListener() })
        BasicMessageChannel(messenger, "$PREFIX.WebViewClient.pigeon_defaultConstructor", codec)
            .setMessageHandler(ConstructorHandler(registrar.instanceManager) { FlutterWebViewClient(WebViewApiHolder(registrar)) })
        BasicMessageChannel(messenger, "$PREFIX.WebView.setWebViewClient", codec).setMessageHandler { message, reply ->
            val args = message as List<*>
            reply.onReply(
                try {
                    (args[0] as WebView).webViewClient = args[1] as WebViewClient
                    listOf(null)
                } catch (exception: Throwable) {
                    ViewMessageHandler.wrapError(exception)
                },
            )
        }
        // Dart drops an instance it no longer holds.
        BasicMessageChannel(messenger, "$PREFIX.PigeonInternalInstanceManager.removeStrongReference", codec).setMessageHandler { message, reply ->
            registrar.instanceManager.remove(((message as List<*>)[0] as Number).toLong()) {}
            reply.onReply(listOf(null))
        }
        CameraXUtil.setUpFlutterAssetManager(messenger, PigeonApiHolder(registrar, 0))
        NativeUtils.setUpScrollHandlers(messenger, ViewApi(registrar))
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        val messenger: BinaryMessenger2 = binding.binaryMessenger
        for (name in listOf(
            "WebView.pigeon_defaultConstructor", "WebViewClient.pigeon_defaultConstructor", "WebView.setWebViewClient",
            "PigeonInternalInstanceManager.removeStrongReference",
        )) {
            BasicMessageChannel(messenger, "$PREFIX.$name", registrar!!.n()).setMessageHandler(null)
        }
        CameraXUtil.setUpFlutterAssetManager(messenger, null)
        NativeUtils.setUpScrollHandlers(messenger, null)
        registrar = null
    }

    companion object {
        const val PREFIX = "dev.flutter.pigeon.webview_flutter_android"
    }
}
