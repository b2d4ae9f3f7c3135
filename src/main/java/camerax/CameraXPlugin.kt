package camerax

import app.bridge.CallbackAdapter
import app.engine.EngineBinding
import app.engine.EnginePlugin
import camerax.util.CameraXUtil
import channels.BasicMessageChannel
import pigeon.ResolutionStrategy

/**
 * The camerax plugin: its proxy API registrar and the host APIs Dart calls through it (instance
 * removal, resolution strategies).
 */
class CameraXPlugin : EnginePlugin {
    var registrar: CameraXRegistrar? = null

    override fun onAttachedToEngine(binding: EngineBinding) {
        val registrar = CameraXRegistrar(binding.binaryMessenger, binding.applicationContext)
        this.registrar = registrar
        channel(registrar, "PigeonInternalInstanceManager.removeStrongReference")
            .setMessageHandler(CallbackAdapter(InstanceManagerApi(registrar), 22))
        CameraXUtil.setUpResolutionStrategy(binding.binaryMessenger, ResolutionStrategy(registrar))
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        val registrar = registrar ?: return
        channel(registrar, "PigeonInternalInstanceManager.removeStrongReference").setMessageHandler(null)
        CameraXUtil.setUpResolutionStrategy(binding.binaryMessenger, null)
        this.registrar = null
    }

    fun channel(registrar: CameraXRegistrar, name: String) =
        BasicMessageChannel(registrar.binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.$name", registrar.messageCodec())
}
