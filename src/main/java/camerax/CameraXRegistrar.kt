package camerax

import android.content.Context
import android.util.Size
import app.bridge.CallbackAdapter
import app.bridge.PigeonInstanceManager
import app.bridge.ProxyApiCodec
import channels.BasicMessageChannel
import messaging.BinaryMessenger2
import camera.CameraHandle
import camera.MeteringPoint
import camera.PlaneData
import camerainfo.CameraDetails
import messaging.MessageCodec
import messaging.MessageReply
import platform.PlatformValue
import resolution.SizeStrategy
import unnamed.VideoPlayerMessageCodec

/**
 * The camerax pigeon proxy API registrar: the messenger to Dart, the context, the instances shared
 * with Dart and the codec that carries them. Sizes and live values the host hands out are first
 * announced to Dart.
 */
class CameraXRegistrar(
    @JvmField val binaryMessenger: BinaryMessenger2,
    @JvmField val context: Context,
) {
    @JvmField
    val instanceManager = PigeonInstanceManager()

    private val codec: MessageCodec<Any?> by lazy {
        ProxyApiCodec(instanceManager, VideoPlayerMessageCodec(3)) { instance -> newInstance(instance) }
    }

    fun messageCodec(): MessageCodec<Any?> = codec

    private fun newInstance(instance: Any) {
        val api: String
        val arguments = ArrayList<Any?>()
        var reply: MessageReply? = null
        when (instance) {
            is Size -> {
                api = "CameraSize"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
                arguments.add(instance.width.toLong())
                arguments.add(instance.height.toLong())
            }
            is PlatformValue -> {
                api = "LiveData"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
                arguments.add(instance.type)
            }
            is CameraHandle -> {
                api = "Camera"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
                reply = CallbackAdapter(CameraApiHolder(this), 26)
            }
            is CameraDetails -> {
                api = "CameraInfo"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
            }
            is MeteringPoint -> {
                api = "MeteringPoint"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
            }
            is PlaneData -> {
                api = "PlaneProxy"
                val bytes = ByteArray(instance.buffer.remaining())
                instance.buffer.duplicate().get(bytes)
                arguments.add(instanceManager.addHostCreatedInstance(instance))
                arguments.add(bytes)
                arguments.add(instance.pixelStride.toLong())
                arguments.add(instance.rowStride.toLong())
            }
            is SizeStrategy -> {
                api = "ResolutionStrategy"
                arguments.add(instanceManager.addHostCreatedInstance(instance))
            }
            else -> throw IllegalArgumentException("Unsupported value: '$instance' of type '${instance.javaClass.name}'")
        }
        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.$api.pigeon_newInstance", codec)
            .send(arguments, reply)
    }
}
