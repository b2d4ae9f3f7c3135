package app.bridge

import app.engine.EngineBinding
import app.engine.EnginePlugin
import channels.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import urls.UrlResolver

/** The URL launcher plugin: Dart asks whether a URL can be opened. */
class UrlLauncherPlugin : EnginePlugin {

    override fun onAttachedToEngine(binding: EngineBinding) {
        UrlResolver.context = binding.applicationContext
        BasicMessageChannel(binding.binaryMessenger, CHANNEL, StandardMessageCodec.INSTANCE)
            .setMessageHandler(PigeonChannelHandler(6))
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        BasicMessageChannel(binding.binaryMessenger, CHANNEL, StandardMessageCodec.INSTANCE).setMessageHandler(null)
        UrlResolver.context = null
    }

    companion object {
        const val CHANNEL = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl"
    }
}
