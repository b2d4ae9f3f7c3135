package app.bridge

import app.engine.EngineBinding
import app.engine.EnginePlugin
import channels.BasicMessageChannel

/**
 * The WebViewClient host calls of the webview plugin: Dart sets the answer a client gives to URL
 * loads. Uses the webview plugin's registrar, so it is attached after that plugin.
 */
class WebViewClientPlugin(private val webView: WebViewPlugin) : EnginePlugin {

    private var channel: BasicMessageChannel<Any?>? = null

    override fun onAttachedToEngine(binding: EngineBinding) {
        val channel = BasicMessageChannel(binding.binaryMessenger, CHANNEL, webView.registrar!!.n())
        channel.setMessageHandler(PigeonChannelHandler(5))
        this.channel = channel
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        channel?.setMessageHandler(null)
        channel = null
    }

    companion object {
        const val CHANNEL =
            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading"
    }
}
