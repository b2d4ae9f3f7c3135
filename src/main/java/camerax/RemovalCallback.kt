package camerax

import app.bridge.CallbackAdapter
import app.bridge.StrongReferenceRequest
import channels.BasicMessageChannel

/**
 * Told the identifier of an instance the host has dropped; asks Dart to drop its strong reference
 * too. A failure is logged by the reply.
 */
class RemovalCallback(private val api: InstanceManagerApi) : (Long) -> Unit {
    override fun invoke(identifier: Long) {
        val registrar = api.registrar
        BasicMessageChannel(
            registrar.binaryMessenger,
            "dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference",
            registrar.messageCodec(),
        ).send(listOf(identifier), CallbackAdapter(StrongReferenceRequest(identifier), 23))
    }
}
